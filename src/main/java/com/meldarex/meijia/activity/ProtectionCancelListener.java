/*
 * Closes the shared dialog and asks the protection activity to request its status again, exactly
 * as the close listener does.
 */
package com.meldarex.meijia.activity;

import android.view.View;

import com.meldarex.meijia.util.DialogUtils;

class ProtectionCancelListener implements View.OnClickListener {

    final ProtectionActivity activity;

    ProtectionCancelListener(ProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissDialog();
        activity.requestStatus();
    }
}
