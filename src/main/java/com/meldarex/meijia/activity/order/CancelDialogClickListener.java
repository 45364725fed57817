/*
 * Cancel button handler for the confirm dialog shown from the order progress adapter; it only
 * dismisses the dialog and leaves the order as it was.
 */
package com.meldarex.meijia.activity.order;

import android.view.View;

import com.meldarex.meijia.widget.ConfirmDialog;

/**
 * 取消点击
 */
class CancelDialogClickListener implements View.OnClickListener {

    final OrderProgressAdapter holder;

    private final ConfirmDialog dialog;

    CancelDialogClickListener(OrderProgressAdapter holder, ConfirmDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
