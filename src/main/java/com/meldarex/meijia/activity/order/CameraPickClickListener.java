/*
 * Handles the camera button of the same popup by starting the camera intent built by PhotoUtils
 * from the owning activity, then closing the popup.
 */
package com.meldarex.meijia.activity.order;

import android.view.View;

import com.meldarex.meijia.util.PhotoUtils;

/**
 * 选图弹出窗口-拍照按钮点击事件
 */
class CameraPickClickListener implements View.OnClickListener {

    final DesignOfferActivity.PhotoPopupWindow popup;

    CameraPickClickListener(DesignOfferActivity.PhotoPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // The capture result returns to the activity with request code 7.
        popup.activity.startActivityForResult(PhotoUtils.createCameraIntent(), 7);
        popup.dismiss();
    }

}
