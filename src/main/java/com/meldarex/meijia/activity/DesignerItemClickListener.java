/*
 * Handles taps in the designer picture grid. Only an item whose type is 2 opens the shared popup
 * with camera and album options; a tap on any other item does nothing. Both option listeners reach
 * the designer activity through this listener's activity field.
 */
package com.meldarex.meijia.activity;

import android.view.View;
import android.widget.AdapterView;

import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.util.PopupMenuWindow;

class DesignerItemClickListener implements AdapterView.OnItemClickListener {

	final RegisterEditDesignerActivity activity;

	DesignerItemClickListener(RegisterEditDesignerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes pictureList directly, so the grid must show that list in the same
		// order.
		final BeanUploadFile file = (BeanUploadFile) activity.pictureList.get(position);
		int type = file.getType();
		if (type == 2) {
			CameraOptionClickListener cameraClickListener = new CameraOptionClickListener(this);
			AlbumOptionClickListener albumClickListener = new AlbumOptionClickListener(this);
			PopupMenuWindow.getInstance().showWithListeners(activity,activity.pictureGrid,cameraClickListener,albumClickListener  );
		}
	}
}
