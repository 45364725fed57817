/*
 * Handles the album option in the designer picture popup: it dismisses the shared popup first,
 * then starts the photo album screen from the designer activity with request code 5, so the picked
 * images return to that activity's result handling under that code.
 */
package com.meldarex.meijia.activity;

import android.content.Intent;
import android.view.View;

import com.meldarex.meijia.photo.aibum.PhotoAibumActivity;
import com.meldarex.meijia.util.PopupMenuWindow;

class AlbumOptionClickListener implements View.OnClickListener {
	
	final DesignerItemClickListener clickListener;

	AlbumOptionClickListener(DesignerItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(View v) {
		PopupMenuWindow.getInstance().dismiss();
		Intent aibumIntent = new Intent(clickListener.activity, PhotoAibumActivity.class);
		clickListener.activity.startActivityForResult(aibumIntent, 5);
	}
}
