package com.meldarex.meijia.activity;

import android.view.View;

import com.meldarex.meijia.util.PhotoUtils;
import com.meldarex.meijia.util.PopupMenuWindow;

/**
 * Album choice of the logo popup: picks one picture, which comes back with request code 0 and is
 * then cropped into the logo.
 */
class GalleryClickListener implements View.OnClickListener {

	final RegisterEditCompanyActivity activity;

	GalleryClickListener(RegisterEditCompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PopupMenuWindow.getInstance().dismiss();
		activity.startActivityForResult(PhotoUtils.createPickImageIntent(), 0);
	}
}
