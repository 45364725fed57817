/*
 * Confirm button handler for the completion dialog: it closes the dialog and then asks the order
 * progress adapter to submit the order's completion.
 */
package com.meldarex.meijia.activity.order;

import android.view.View;

import com.meldarex.meijia.widget.ConfirmDialog;

/**
 * 确认完成对话框点击
 */
class ConfirmDialogClickListener implements View.OnClickListener {

    final OrderProgressAdapter holder;

    private final ConfirmDialog dialog;

    ConfirmDialogClickListener(OrderProgressAdapter holder, ConfirmDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissal runs before submitCompletion, so the dialog is gone whatever that call does.
        dialog.dismiss();
        holder.submitCompletion();
    }
}
