package com.meldarex.meijia.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import com.meldarex.meijia.AppDirectories;
import com.meldarex.meijia.util.AppUtils;
import com.meldarex.meijia.util.PhotoUtils;

import java.io.File;

/**
 * Camera choice of a photo popup. From the company avatar popup the photo goes to faceImage.jpg
 * and returns with request code 1; from the product upload popup it goes to the file PhotoUtils
 * names and returns with request code 7.
 */
class TakePhotoClickListener implements View.OnClickListener {

    private final PopupWindow popup;
    private final Activity activity;
    private final boolean avatar;

    TakePhotoClickListener(CompanyInfoActivity.CompanyAvatarDialog dialog) {
        this.popup = dialog;
        this.activity = dialog.activity;
        this.avatar = true;
    }

    TakePhotoClickListener(MyProductUploadActivity.PhotoPopupWindow popupWindow) {
        this.popup = popupWindow;
        this.activity = popupWindow.activity;
        this.avatar = false;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        if (!avatar) {
            activity.startActivityForResult(PhotoUtils.createCaptureIntent(), 7);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (AppUtils.isSdcardMounted()) {
            File dir = new File(AppDirectories.IMAGES_DIR);
            if (!dir.isDirectory()) {
                dir.mkdirs();
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(AppDirectories.IMAGES_DIR, "faceImage.jpg")));
        }
        activity.startActivityForResult(intent, 1);
    }
}
