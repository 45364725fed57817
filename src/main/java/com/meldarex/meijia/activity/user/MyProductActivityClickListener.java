/*
 * Click handler that asks MyProductActivity to load its albums again through loadAlbums.
 */
package com.meldarex.meijia.activity.user;

import android.view.View;

class MyProductActivityClickListener implements View.OnClickListener {

    final MyProductActivity activity;
    MyProductActivityClickListener(MyProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadAlbums();
    }
}
