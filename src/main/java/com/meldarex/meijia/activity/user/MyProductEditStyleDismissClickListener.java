/*
 * Closes the style dialog without changing the selected style, type text or selection flags.
 */
package com.meldarex.meijia.activity.user;

import android.view.View;

class MyProductEditStyleDismissClickListener implements View.OnClickListener {

    final MyProductEditActivity activity;
    MyProductEditStyleDismissClickListener(MyProductEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.styleDialog.dismiss();
    }
}
