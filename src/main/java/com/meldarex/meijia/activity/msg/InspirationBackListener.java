/*
 * Click handler that asks the held InspirationActivity to load its cases again by calling
 * loadCases.
 */
package com.meldarex.meijia.activity.msg;

import android.view.View;

class InspirationBackListener implements View.OnClickListener {
    final InspirationActivity activity;

    InspirationBackListener(InspirationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadCases();
    }
}
