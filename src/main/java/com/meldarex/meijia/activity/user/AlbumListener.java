/*
 * Opens the photo album screen from a popup menu entry built by LicenceItemClickListener. It
 * starts the screen for a result on the licence activity with request code 5, then closes the
 * shared popup menu.
 */
package com.meldarex.meijia.activity.user;

import android.content.Intent;
import android.view.View;

import com.meldarex.meijia.photo.aibum.PhotoAibumActivity;
import com.meldarex.meijia.util.PopupMenuWindow;

class AlbumListener implements View.OnClickListener {
			final LicenceItemClickListener parent;

			AlbumListener(LicenceItemClickListener parent) {
				this.parent = parent;
			}

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						parent.activity,
						PhotoAibumActivity.class);
				parent.activity.startActivityForResult(intent,
						5);
				PopupMenuWindow.getInstance().dismiss();
			}
		}
