/*
 * Click handler for the order album screen that hands control to the activity's returnResult when
 * tapped.
 */
package com.meldarex.meijia.activity.order;

import android.view.View;

/**
 * 相册点击返回
 */
class OrderAibumActionListener implements View.OnClickListener {

    final OrderAibumActivity activity;

    OrderAibumActionListener(OrderAibumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.returnResult();
    }
}
