/*
 * Click handler that only closes the edit screen's dialog, leaving album data and the activity
 * result unchanged.
 */
package com.meldarex.meijia.activity.user;

import android.view.View;

class MyProductEditDialogDismissClickListener implements View.OnClickListener {

    final MyProductEditActivity activity;
    MyProductEditDialogDismissClickListener(MyProductEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
