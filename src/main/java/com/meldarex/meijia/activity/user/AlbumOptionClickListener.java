/*
 * Album option of the licence-upload popup menu. It opens PhotoAibumActivity from the upload page
 * with request code 5, so the picked photos come back to that activity's onActivityResult, and
 * then closes the shared popup.
 */
package com.meldarex.meijia.activity.user;

import android.content.Intent;
import android.view.View;

import com.meldarex.meijia.photo.aibum.PhotoAibumActivity;
import com.meldarex.meijia.util.PopupMenuWindow;

class AlbumOptionClickListener implements View.OnClickListener {
    final UploadItemClickListener itemListener;

    AlbumOptionClickListener(UploadItemClickListener itemClickListener) {
        this.itemListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        // 从相册选取图片上传
        Intent intent = new Intent(itemListener.activity, PhotoAibumActivity.class);
        itemListener.activity.startActivityForResult(intent, 5);
        PopupMenuWindow.getInstance().dismiss();
    }
}
