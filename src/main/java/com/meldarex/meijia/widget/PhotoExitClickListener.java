package com.meldarex.meijia.widget;

import android.view.View;

/**
 * Closes the pager without keeping its deletions.
 */
class PhotoExitClickListener implements View.OnClickListener {

	final PhotoActivity activity;

	PhotoExitClickListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
