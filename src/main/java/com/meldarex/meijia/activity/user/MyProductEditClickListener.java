/*
 * Click handler that calls MyProductEditActivity.initData to start the screen's data load.
 */
package com.meldarex.meijia.activity.user;

import android.view.View;

class MyProductEditClickListener implements View.OnClickListener {

    final MyProductEditActivity activity;
    MyProductEditClickListener(MyProductEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.initData();
    }

}
