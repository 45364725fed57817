/*
 * Camera option of the foreman avatar popup. It closes the popup and starts the system camera from
 * the add-foreman page with request code 1. When the SD card is mounted, the camera is told to
 * write the full photo to gongzhang.jpg under IMAGES_DIR, and the folder is created first if
 * needed.
 */
package com.meldarex.meijia.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.meldarex.meijia.AppDirectories;
import com.meldarex.meijia.util.AppUtils;

import java.io.File;

class GongzhangCameraClickListener implements View.OnClickListener {

    final DesignTeam_addForemenActivity.AvatarPopupWindow dialog;

    GongzhangCameraClickListener(DesignTeam_addForemenActivity.AvatarPopupWindow dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without EXTRA_OUTPUT, camera apps return only a small bitmap in the result data instead
        // of writing a file.
        if (AppUtils.isSdcardMounted()) {
            File directory = new File(AppDirectories.IMAGES_DIR);
            if (!directory.isDirectory()) {
                directory.mkdirs();
            }

            // The file name is fixed, so each capture overwrites the previous one.
            File file = new File(AppDirectories.IMAGES_DIR, "gongzhang.jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        dialog.activity.startActivityForResult(intent, 1);
    }
}
