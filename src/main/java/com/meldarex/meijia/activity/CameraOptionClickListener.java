/*
 * Handles the camera option in the designer picture popup: it dismisses the shared popup, then
 * starts the capture intent built by PhotoUtils from the designer activity with request code 6.
 */
package com.meldarex.meijia.activity;

import android.content.Intent;
import android.view.View;

import com.meldarex.meijia.util.PhotoUtils;
import com.meldarex.meijia.util.PopupMenuWindow;

class CameraOptionClickListener implements View.OnClickListener {
	
	final DesignerItemClickListener clickListener;

	CameraOptionClickListener(DesignerItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(View v) {
		PopupMenuWindow.getInstance().dismiss();
		Intent cameraIntent = PhotoUtils.getPhotoIntent();
		clickListener.activity.startActivityForResult(cameraIntent, 6);
	}
}
