package com.meldarex.meijia.widget;

import android.view.View;

/**
 * Keeps the pager's deletions: its copies replace the shared ImageUtils lists, then the screen
 * closes.
 */
class PhotoEnterClickListener implements View.OnClickListener {

	final PhotoActivity activity;

	PhotoEnterClickListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ImageUtils.bitmaps = activity.bitmaps;
		ImageUtils.selectedPaths = activity.imagePaths;
		ImageUtils.selectedCount = activity.selectedIndex;
		activity.finish();
	}

}
