package com.meldarex.meijia.activity.first;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanOrder;
import com.meldarex.meijia.bean.XBeangGrapOrder;

import java.util.List;

class AssignedOrderLoadCallback implements BaseRequest.ResponseCallback {

    final AssignedOrderActivity activity;
    private final int page;

    AssignedOrderLoadCallback(AssignedOrderActivity assignedOrderActivity, int page) {
        activity = assignedOrderActivity;
        this.page = page;
    }

    @Override
    public void onSuccess(Object result) {
        // Applies one page of orders, each wrapped for the adapter. Page 1 replaces the list, and
        // an empty page 1 shows the empty state with this message.
        activity.loader.hideLoading();
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        List<BeanOrder> data = (List<BeanOrder>) ((BeanBase) result).getData();
        if (data == null || data.size() == 0) {
            // Only an empty page 1 is the empty state; an empty later page just ends load-more.
            if (page == 1) {
                activity.orders.clear();
                activity.adapter.notifyDataSetChanged();
                activity.loader.showMessage("暂无分配的订单");
                activity.loader.showEmpty();
            } else {
                activity.listView.setPullLoadEnable(false);
            }
        } else {
            if (page == 1) {
                activity.orders.clear();
            }
            for (BeanOrder order : data) {
                XBeangGrapOrder item = new XBeangGrapOrder();
                item.setOrder(order);
                item.setCreated_at(order.getCreated_at());
                activity.orders.add(item);
            }
            if (activity.listView.getAdapter() == activity.adapter) {
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.listView.setAdapter(activity.adapter);
            }
            // A page under 10 is the last and turns load-more off; a full page turns it back on.
            activity.listView.setPullLoadEnable(data.size() >= 10);
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        System.out.println("onNg:" + errorCode + msg);
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        activity.loader.showError();
        // The failed page is asked for again by the next load-more.
        if (activity.page > 1) activity.page--;
    }
}
