/*
 * Confirm-button handler for the cancel-order dialog; it only closes the current DialogUtils
 * dialog through dismissDialog.
 */
package com.meldarex.meijia.util;

import android.view.View;

class CancelOrderConfirmListener implements View.OnClickListener {
    final CancelOrderClickListener owner;

    CancelOrderConfirmListener(CancelOrderClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissDialog();
    }
}
