/*
 * Shows the nine-image limit toast on the grid activity when a message with what 0 arrives; every
 * other message is ignored.
 */
package com.meldarex.meijia.widget;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ImageGridHandler extends Handler {

	final ImageGridActivity activity;
	
	ImageGridHandler(ImageGridActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Toast.makeText(activity, "最多选择9张图片", 400).show();
			break;
		default:
			break;
		}
	}
	
}
