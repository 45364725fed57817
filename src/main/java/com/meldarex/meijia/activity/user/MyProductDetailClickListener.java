/*
 * Click handler that asks MyProductDetailActivity to reload through its reload method; it keeps no
 * state besides the activity.
 */
package com.meldarex.meijia.activity.user;

import android.view.View;

class MyProductDetailClickListener implements View.OnClickListener {

    final MyProductDetailActivity activity;
    MyProductDetailClickListener(MyProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reload();
    }
}
