/*
 * Updates SmallToMaxActivity's indicator text when a page is selected; the scroll callbacks do
 * nothing.
 */
package com.meldarex.meijia.activity.msg;

import android.support.v4.view.ViewPager;

import cn.mjbang.enterprise.R;

class SmallToMaxPageListener implements ViewPager.OnPageChangeListener {
    final SmallToMaxActivity activity;

    SmallToMaxPageListener(SmallToMaxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions are 0-based, so position 2 of 5 pages is shown as 3 with a total of 5.
        CharSequence text = activity.getString(R.string.viewpager_indicator,
                position + 1, activity.pager.getAdapter().getCount());
        activity.indicator.setText(text);
    }
}
