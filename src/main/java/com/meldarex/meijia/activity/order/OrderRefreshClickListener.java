/*
 * Retry handler for the order list loader: it resets the fragment to page 1 and reloads, the same
 * effect as onRefresh.
 */
package com.meldarex.meijia.activity.order;

import android.view.View;

/**
 * 订单加载点击
 */
class OrderRefreshClickListener implements View.OnClickListener {

    final OrderListFragment fragment;

    OrderRefreshClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pageNumber = 1;
        fragment.loadOrders();
    }
}
