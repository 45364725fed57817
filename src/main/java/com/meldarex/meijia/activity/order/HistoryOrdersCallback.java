/*
 * Applies each page of the history order list: page 1 replaces the activity's orders and later
 * pages append. Success shows an empty message when no orders remain, otherwise sets load-more by
 * page fullness; failure shows the error view and steps the page back.
 */
package com.meldarex.meijia.activity.order;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.XBeanHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 拉取历史订单回调
 */
class HistoryOrdersCallback implements BaseRequest.ResponseCallback {

    final HistoryOrdersActivity activity;

    HistoryOrdersCallback(HistoryOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.loadHelper.hideLoading();
        if (activity.page == 1) {
            activity.orders.clear();
        }
        List temp = (List) ((BeanBase) response).getData();
        // A null data field counts as an empty page, so the empty or last-page path still runs.
        if (temp == null) temp = new ArrayList();
        activity.orders.addAll(XBeanHelper.getInstance().getListOrder(temp));
        int size = temp.size();
        if (activity.orders.size() == 0) {
            activity.loadHelper.setEmptyMessage("没有已完成的订单哦~");
            activity.loadHelper.showEmpty();
            activity.listView.stopRefresh();
            activity.listView.stopLoadMore();
        } else {
            // Fewer than 10 items marks the last page: 7 items turn load-more off, 10 leave it on.
            if (size < 10) activity.listView.setPullLoadEnable(false);
            else activity.listView.setPullLoadEnable(true);
            activity.listView.stopRefresh();
            activity.listView.stopLoadMore();
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int statusCode, String statusMessage) {
        activity.loadHelper.showError();
        // Stepping back makes the next load-more ask for the failed page again; page 1 is not
        // reduced.
        if (activity.page > 1) activity.page--;
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }

}
