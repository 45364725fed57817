/*
 * Camera option of the same popup. It starts the capture intent built by PhotoUtils from the
 * upload page with request code 6, so the photo returns to that activity's onActivityResult, and
 * then closes the shared popup.
 */
package com.meldarex.meijia.activity.user;

import android.view.View;

import com.meldarex.meijia.util.PhotoUtils;
import com.meldarex.meijia.util.PopupMenuWindow;

class CameraOptionClickListener implements View.OnClickListener {
    final UploadItemClickListener itemListener;

    CameraOptionClickListener(UploadItemClickListener itemClickListener) {
        this.itemListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        // 拍照上传
        itemListener.activity.startActivityForResult(PhotoUtils.getCaptureIntent(), 6);
        PopupMenuWindow.getInstance().dismiss();
    }
}
