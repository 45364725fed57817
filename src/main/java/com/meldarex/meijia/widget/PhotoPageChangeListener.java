/*
 * Page listener for PhotoActivity that only records the selected page; scroll callbacks are
 * ignored.
 */
package com.meldarex.meijia.widget;

import android.support.v4.view.ViewPager;

/**
 * Keeps the shown page's index, which the delete button removes.
 */
class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {

	final PhotoActivity activity;

	PhotoPageChangeListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Only a page change updates this, so the first page keeps whatever value pendingPosition
		// already had.
		activity.pendingPosition = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
