/*
 * Handles the photo-source option in the company photo popup: it starts the capture intent from
 * PhotoUtils on the company edit screen with request code 6, then dismisses the shared popup.
 */
package com.meldarex.meijia.activity;

import android.view.View;

import com.meldarex.meijia.util.PhotoUtils;
import com.meldarex.meijia.util.PopupMenuWindow;

class PickSourceClickListener implements View.OnClickListener {

	final CompanyAvatarItemClickListener activity;

	PickSourceClickListener(CompanyAvatarItemClickListener activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.editCompanyActivity.startActivityForResult(PhotoUtils.getPhotoIntent(), 6);
		PopupMenuWindow.getInstance().dismiss();
	}
}
