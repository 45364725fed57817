/*
 * Keeps a row of dot images in step with a ViewPager, giving the selected page's dot one
 * background and every other dot the other.
 */
package com.meldarex.meijia.activity.first;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import cn.mjbang.enterprise.R;

/**
 * Highlights the dot matching the selected page. The scroll callbacks are left empty.
 */
public class PageIndicatorListener implements ViewPager.OnPageChangeListener {
    private ImageView[] dots;

    public PageIndicatorListener(ImageView[] dots) {
        // The array is stored as given, so its length must match the page count for every page to
        // have a dot.
        this.dots = dots;
    }

    @Override
    public void onPageSelected(int position) {
        updateDots(position);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    private void updateDots(int position) {
        // Every dot is rewritten on each call, so the previous selection is cleared without being
        // tracked; a position past the end leaves all dots normal.
        for (int i = 0; i < dots.length; i++) {
            if (i == position) {
                dots[i].setBackgroundResource(R.drawable.hot_item_selected);
            } else {
                dots[i].setBackgroundResource(R.drawable.hot_item_normal);
            }
        }
    }
}
