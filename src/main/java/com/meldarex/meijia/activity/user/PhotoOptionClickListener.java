package com.meldarex.meijia.activity.user;

import android.view.View;

import com.meldarex.meijia.util.PhotoUtils;

/**
 * Album choice of the foreman avatar popup. The picked image returns with request code 0, which
 * DesignTeam_addForemenActivity crops.
 */
class PhotoOptionClickListener implements View.OnClickListener {

    final DesignTeam_addForemenActivity.AvatarPopupWindow dialog;

    PhotoOptionClickListener(DesignTeam_addForemenActivity.AvatarPopupWindow dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.activity.startActivityForResult(PhotoUtils.createPickImageIntent(), 0);
    }
}
