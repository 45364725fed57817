/*
 * Keeps the order album's page indicator and stored position in step with the ViewPager; only page
 * selection is acted on.
 */
package com.meldarex.meijia.activity.order;

import android.support.v4.view.ViewPager;

import cn.mjbang.enterprise.R;

class OrderAibumPageListener implements ViewPager.OnPageChangeListener {
    final OrderAibumActivity activity;

    OrderAibumPageListener(OrderAibumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The indicator is one-based: selecting position 0 of 5 pages formats the string resource
        // with 1 and 5.
        String text = activity.getString(R.string.viewpager_indicator, position + 1, activity.viewPager.getAdapter().getCount());
        activity.indicator.setText(text);
        activity.position = position;
    }

}
