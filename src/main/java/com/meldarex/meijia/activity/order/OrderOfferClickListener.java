/*
 * Opens the design offer screen for the adapter's order, passing its orderId and type 1 as extras,
 * started from the adapter's context without expecting a result.
 */
package com.meldarex.meijia.activity.order;

import android.content.Intent;
import android.view.View;

class OrderOfferClickListener implements View.OnClickListener {

    final OrderProgressAdapter holder;

    OrderOfferClickListener(OrderProgressAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.context, DesignOfferActivity.class);
        intent.putExtra("orderId", holder.orderId);
        intent.putExtra("type", 1);
        holder.context.startActivity(intent);
    }

}
