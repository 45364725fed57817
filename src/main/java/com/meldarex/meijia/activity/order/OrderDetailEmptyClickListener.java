/*
 * Click handler for the order detail screen's empty view; its onClick body is empty, so taps do
 * nothing.
 */
package com.meldarex.meijia.activity.order;

import android.view.View;

class OrderDetailEmptyClickListener implements View.OnClickListener {

    final OrderDesignDetailActivity activity;

    OrderDetailEmptyClickListener(OrderDesignDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }

}
