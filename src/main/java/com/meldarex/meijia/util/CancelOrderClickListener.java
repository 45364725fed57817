/*
 * Handles the cancel-order entry of the popup menu: closes the popup, then asks for confirmation
 * in a two-button dialog whose confirm button gets a CancelOrderConfirmListener.
 */
package com.meldarex.meijia.util;

import android.content.Context;
import android.view.View;

class CancelOrderClickListener implements View.OnClickListener {
    final PopupMenuWindow owner;
    private final Context context;

    CancelOrderClickListener(PopupMenuWindow owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
        DialogUtils.showSureDialog(context, "取消订单", "确定要放弃该订单吗",
                "取消", "确定", new CancelOrderConfirmListener(this));
    }
}
