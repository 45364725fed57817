package com.meldarex.meijia.activity.user;

import android.content.Intent;
import android.view.View;

import com.meldarex.meijia.widget.TestPicActivity;

/**
 * Album choice of the product upload popup. The album adds the chosen paths to
 * ImageUtils.selectedPaths, and MyProductUploadActivity reloads its grid in onRestart.
 */
class PickPhotoClickListener implements View.OnClickListener {

    final MyProductUploadActivity.PhotoPopupWindow popup;

    PickPhotoClickListener(MyProductUploadActivity.PhotoPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(popup.activity, TestPicActivity.class);
        popup.activity.startActivity(intent);
        popup.dismiss();
    }
}
