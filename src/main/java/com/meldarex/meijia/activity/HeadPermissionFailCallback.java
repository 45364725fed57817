package com.meldarex.meijia.activity;

import android.view.View;

import com.meldarex.meijia.util.PhotoUtils;
import com.meldarex.meijia.util.PopupMenuWindow;

/**
 * Album choice of the head popup: picks one picture, which comes back with request code 0 and is
 * then cropped into the designer's face.
 */
class HeadPermissionFailCallback implements View.OnClickListener {

    final RegisterEditDesignerActivity activity;

    HeadPermissionFailCallback(RegisterEditDesignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PopupMenuWindow.getInstance().dismiss();
        activity.startActivityForResult(PhotoUtils.createPickImageIntent(), 0);
    }
}
