package com.meldarex.meijia.activity.user;

import android.view.View;

import com.meldarex.meijia.util.PhotoUtils;

/**
 * Album choice of the company avatar popup. The picked image returns with request code 0, which
 * CompanyInfoActivity crops.
 */
class PopupPhotoListener implements View.OnClickListener {

    final CompanyInfoActivity.CompanyAvatarDialog dialog;

    PopupPhotoListener(CompanyInfoActivity.CompanyAvatarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.activity.startActivityForResult(PhotoUtils.createPickImageIntent(), 0);
        dialog.dismiss();
    }
}
