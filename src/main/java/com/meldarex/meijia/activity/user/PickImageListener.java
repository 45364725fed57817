/*
 * Starts the camera intent built by PhotoUtils for a result on the licence activity, using request
 * code 6, and closes the shared popup menu afterwards.
 */
package com.meldarex.meijia.activity.user;

import android.view.View;

import com.meldarex.meijia.util.PhotoUtils;
import com.meldarex.meijia.util.PopupMenuWindow;

class PickImageListener implements View.OnClickListener {
			final LicenceItemClickListener parent;

			PickImageListener(LicenceItemClickListener parent) {
				this.parent = parent;
			}

			@Override
			public void onClick(View v) {
				parent.activity.startActivityForResult(
						PhotoUtils.getCameraIntent(),
						6);
				PopupMenuWindow.getInstance().dismiss();
			}
		}
