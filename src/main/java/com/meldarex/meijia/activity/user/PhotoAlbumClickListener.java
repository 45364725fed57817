package com.meldarex.meijia.activity.user;

import android.view.View;

import com.meldarex.meijia.util.PhotoUtils;

/**
 * Album choice of the designer avatar popup. The picked image returns with request code 0, which
 * DesignerInfoActivity crops.
 */
class PhotoAlbumClickListener implements View.OnClickListener {

    final DesignerInfoActivity.AvatarPopupWindow dialog;

    PhotoAlbumClickListener(DesignerInfoActivity.AvatarPopupWindow dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.activity.startActivityForResult(PhotoUtils.createPickImageIntent(), 0);
        dialog.dismiss();
    }
}
