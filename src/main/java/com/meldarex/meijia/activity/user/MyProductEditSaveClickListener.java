package com.meldarex.meijia.activity.user;

import android.view.View;

import com.meldarex.meijia.util.DialogUtils;

class MyProductEditSaveClickListener implements View.OnClickListener {

    final MyProductEditActivity activity;
    MyProductEditSaveClickListener(MyProductEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the shared confirm dialog before the album save starts.
        DialogUtils.dismissDialog();
        activity.saveAlbum();
    }
}
