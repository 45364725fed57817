/*
 * Launches the system camera for the company logo from the company edit screen, with request code
 * 1. When external storage is mounted, it asks the camera to write the shot to a fixed file in the
 * images directory and creates that directory first if needed. Otherwise the intent carries no
 * output target.
 */
package com.meldarex.meijia.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.meldarex.meijia.AppDirectories;
import com.meldarex.meijia.util.AppUtils;
import com.meldarex.meijia.util.PopupMenuWindow;

import java.io.File;

class CameraClickListener implements View.OnClickListener {
	final RegisterEditCompanyActivity activity;

	CameraClickListener(RegisterEditCompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PopupMenuWindow.getInstance().dismiss();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (AppUtils.isSdcardMounted()) {
			File dir = new File(AppDirectories.IMAGES_DIR);
			if (!dir.isDirectory()) {
				dir.mkdirs();
			}
			// The same file name is used every time, so each new shot replaces the previous file.
			File file = new File(AppDirectories.IMAGES_DIR, "DecorationCompanyLogo.jpg");
			Uri fileUri = Uri.fromFile(file);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
		}
		activity.startActivityForResult(intent, 1);
	}
}
