/*
 * Starts the system camera from the avatar popup and then dismisses the popup. When external
 * storage is mounted, it asks the camera to write the picture to a fixed faceImage.jpg in the
 * app's image directory.
 */
package com.meldarex.meijia.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.meldarex.meijia.AppDirectories;
import com.meldarex.meijia.util.AppUtils;

import java.io.File;

class CaptureImageClickListener implements View.OnClickListener {
			final DesignerInfoActivity.AvatarPopupWindow dialog;

			CaptureImageClickListener(DesignerInfoActivity.AvatarPopupWindow dialog) {
				this.dialog = dialog;
			}

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// Without mounted storage no output URI is set, so the fixed file is neither
				// created nor used.
				if (AppUtils.isSdcardMounted()) {
					File dir = new File(AppDirectories.IMAGES_DIR);
					if (!dir.isDirectory()) {
						dir.mkdirs();
					}
					File file = new File(AppDirectories.IMAGES_DIR,
							"faceImage.jpg");
					intent.putExtra(MediaStore.EXTRA_OUTPUT,
							Uri.fromFile(file));
				}
				dialog.activity.startActivityForResult(intent, 1);
				dialog.dismiss();
			}
		}
