/*
 * Click handler that closes the held SmallToMaxActivity by calling finish on it.
 */
package com.meldarex.meijia.activity.msg;

import android.view.View;

class SmallToMaxBackListener implements View.OnClickListener {
    final SmallToMaxActivity activity;

    SmallToMaxBackListener(SmallToMaxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
