/*
 * Reacts to taps in the licence grid. Only an entry whose type is 2 opens the shared popup menu.
 * That menu is wired with a camera listener and an album listener, and both reach the activity
 * through this object.
 */
package com.meldarex.meijia.activity.user;

import android.view.View;
import android.widget.AdapterView;

import com.meldarex.meijia.util.PopupMenuWindow;

class LicenceItemClickListener implements AdapterView.OnItemClickListener {
	final DesignerUploadLicencesActivity activity;

		LicenceItemClickListener(DesignerUploadLicencesActivity activity) {
		this.activity = activity;
	}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int pos,
				long id) {
			if (activity.selectedFiles.get(pos).getType() == 2) {
				PickImageListener pickImage = new PickImageListener(this);
				AlbumListener album = new AlbumListener(this);
				PopupMenuWindow.getInstance().showWithListeners(activity,
						activity.gridView, pickImage, album);
			}
		}
	}
