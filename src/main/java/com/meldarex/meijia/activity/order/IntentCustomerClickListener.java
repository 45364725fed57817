/*
 * Click handler for one row of the intent customer list, bound to that row's position.
 */
package com.meldarex.meijia.activity.order;

import android.content.Intent;
import android.view.View;

import com.meldarex.meijia.util.DialogUtils;

/**
 * 察看点击
 */
class IntentCustomerClickListener implements View.OnClickListener {

    final IntentCustomerActivity.IntentCustomerAdapter holder;

    private final int position;

    IntentCustomerClickListener(IntentCustomerActivity.IntentCustomerAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Even positions open the design offer screen and odd positions show a call dialog through
        // DialogUtils with a fixed number; position 4 opens the screen, position 3 the dialog.
        if (position % 2 == 0) {
            Intent intent = new Intent(holder.activity, DesignOfferActivity.class);
            holder.activity.startActivity(intent);
        } else {
            DialogUtils.showCallDialog(holder.context, null, "10086");
        }
    }
}
