/*
 * Opens the system camera for a designer photo: the click closes the shared popup menu and, when
 * storage is mounted, tells the camera to save its picture to a fixed file in the app image
 * folder. The result returns to the activity under request code 1.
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

/**
 * 拍摄图片
 */
class CaptureImageListener implements View.OnClickListener {

    final RegisterEditDesignerActivity activity;

    CaptureImageListener(RegisterEditDesignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PopupMenuWindow.getInstance().dismiss();
        Intent data = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (AppUtils.isSdcardMounted()) {
            File file = new File(AppDirectories.IMAGES_DIR);

            if (!file.isDirectory()) {
                file.mkdirs();
            }

            // Every capture writes over the same DesignerFace.jpg file.
            data.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(AppDirectories.IMAGES_DIR, "DesignerFace.jpg")));
        }

        activity.startActivityForResult(data, 1);
    }
}
