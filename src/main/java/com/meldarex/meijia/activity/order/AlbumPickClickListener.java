/*
 * Handles the album button of the design offer image popup: it launches the album screen from the
 * popup's owning activity, then closes the popup.
 */
package com.meldarex.meijia.activity.order;

import android.content.Intent;
import android.view.View;

import com.meldarex.meijia.photo.aibum.PhotoAibumActivity;

/**
 * 选图弹出窗口-相册按钮点击事件
 */
class AlbumPickClickListener implements View.OnClickListener {

    final DesignOfferActivity.PhotoPopupWindow popup;

    AlbumPickClickListener(DesignOfferActivity.PhotoPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(popup.activity, PhotoAibumActivity.class);
        // The result goes to that activity's onActivityResult under request code 99, not to the
        // popup.
        popup.activity.startActivityForResult(intent, 99);
        popup.dismiss();
    }

}
