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
        // Confirm button of the "确定删除专辑?" dialog: closes it, then deletes the album.
        DialogUtils.dismissDialog();
        activity.deleteAlbum();
    }
}
