/*
 * Applies each order page returned for OrderListFragment. Success hides loading, resets the list
 * view, clears orders on page 1, then shows the empty layout, turns load-more off, or appends and
 * refreshes; failure shows the loader error and steps pageNumber back.
 */
package com.meldarex.meijia.activity.order;

import android.view.View;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.XBeanHelper;
import com.meldarex.meijia.util.ViewUtils;

import java.util.List;

/**
 * 拉取订单列表回调
 */
class OrdersLoadCallback implements BaseRequest.ResponseCallback {

    final OrderListFragment fragment;

    OrdersLoadCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        fragment.pageLoader.hideLoading();
        ViewUtils.resetListView(fragment.listView);
        if (fragment.pageNumber == 1) {
            fragment.orders.clear();
        }

        List temp = (List) ((BeanBase) response).getData();
        // Null data on page 1 means no orders at all; null on a later page means no further pages,
        // so only load-more is turned off; otherwise the page is converted and appended.
        if (temp == null && fragment.pageNumber == 1) {
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.orderingLayout.setVisibility(View.GONE);
            fragment.pageLoader.setEmptyMessage("");
            fragment.pageLoader.showEmpty();
        } else if (temp == null) {
            fragment.listView.setPullLoadEnable(false);
        } else {
            fragment.orders.addAll(XBeanHelper.getInstance().getListOrder(temp));
            int size = temp.size();
            // Data can be present yet empty; on page 1 that also ends in the empty layout.
            if (fragment.orders.size() == 0) {
                fragment.emptyLayout.setVisibility(View.VISIBLE);
                fragment.orderingLayout.setVisibility(View.GONE);
                fragment.pageLoader.setEmptyMessage("");
                fragment.pageLoader.showEmpty();
            } else {
                // A page shorter than the requested 10 is the last one; a full page of 10 keeps
                // load-more on.
                if (size < 10) fragment.listView.setPullLoadEnable(false);
                else fragment.listView.setPullLoadEnable(true);
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(int statusCode, String statusMessage) {
        fragment.pageLoader.showError();
        if (fragment.pageNumber > 1) fragment.pageNumber--;
        ViewUtils.resetListView(fragment.listView);
    }

}
