package com.meldarex.meijia.widget;

import android.view.View;

/**
 * Removes the shown picture from the pager's copies. Deleting the last one clears the shared
 * ImageUtils lists at once and closes the screen.
 */
class PhotoDeleteClickListener implements View.OnClickListener {

	final PhotoActivity activity;

	PhotoDeleteClickListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.imageViews == null || activity.imageViews.size() <= 1) {
			ImageUtils.bitmaps.clear();
			ImageUtils.selectedPaths.clear();
			ImageUtils.selectedCount = 0;
			activity.finish();
			return;
		}
		int position = activity.pendingPosition;
		activity.bitmaps.remove(position);
		if (position < activity.imagePaths.size()) {
			activity.imagePaths.remove(position);
		}
		activity.selectedIndex--;
		activity.viewPager.removeAllViews();
		activity.imageViews.remove(position);
		activity.pagerAdapter.setViews(activity.imageViews);
		activity.pagerAdapter.notifyDataSetChanged();
		if (activity.pendingPosition >= activity.imageViews.size()) {
			activity.pendingPosition = activity.imageViews.size() - 1;
		}
	}

}
