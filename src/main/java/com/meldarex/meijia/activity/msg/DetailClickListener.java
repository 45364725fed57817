/*
 * View click listener built with an MJBANG_Detail_Activity, which it keeps in a package-visible
 * field.
 */
package com.meldarex.meijia.activity.msg;

import android.view.View;

class DetailClickListener implements View.OnClickListener {

    final MJBANG_Detail_Activity activity;

    DetailClickListener(MJBANG_Detail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
