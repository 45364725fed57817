/*
 * Opens the photo album screen from the company edit activity when the album option is tapped,
 * using request code 5, and then dismisses the shared popup menu that offered the option.
 */
package com.meldarex.meijia.activity;

import android.content.Intent;
import android.view.View;

import com.meldarex.meijia.photo.aibum.PhotoAibumActivity;
import com.meldarex.meijia.util.PopupMenuWindow;

class AlbumClickListener implements View.OnClickListener {

	final CompanyAvatarItemClickListener activity;

	AlbumClickListener(CompanyAvatarItemClickListener activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent aibumIntent = new Intent(activity.editCompanyActivity, PhotoAibumActivity.class);
		activity.editCompanyActivity.startActivityForResult(aibumIntent, 5);
		PopupMenuWindow.getInstance().dismiss();
	}
}
