/*
 * Click handler on the order progress list that only asks the adapter to show its finish
 * confirmation dialog.
 */
package com.meldarex.meijia.activity.order;

import android.view.View;

/**
 * 设计订单进度点击事件
 */
class OrderActionClickListener implements View.OnClickListener {

    final OrderProgressAdapter holder;

    OrderActionClickListener(OrderProgressAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.showFinishDialog();
    }
}
