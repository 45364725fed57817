/*
 * Call-button handler for showCallDialog: opens the dialer with the stored number, then dismisses
 * the dialog DialogUtils currently holds.
 */
package com.meldarex.meijia.util;

import android.content.Context;
import android.view.View;

class DialPhoneListener implements View.OnClickListener {
    private final Context context;
    private final String phone;

    DialPhoneListener(Context context, String phone) {
        this.context = context;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.callPhone(context, phone);
        DialogUtils.dialog.dismiss();
    }
}
