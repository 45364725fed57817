/*
 * Closes the edit screen's dialog and finishes with result code -1 (Activity.RESULT_OK) and
 * isDelete false, telling the caller nothing was deleted.
 */
package com.meldarex.meijia.activity.user;

import android.content.Intent;
import android.view.View;

class MyProductEditCancelClickListener implements View.OnClickListener {

    final MyProductEditActivity activity;
    MyProductEditCancelClickListener(MyProductEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("isDelete", false);
        activity.setResult(-1, intent);
        activity.finish();
    }
}
