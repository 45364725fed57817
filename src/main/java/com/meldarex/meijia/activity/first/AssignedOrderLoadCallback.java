package com.meldarex.meijia.activity.first;

import com.meldarex.meijia.api.BaseRequest;

class AssignedOrderLoadCallback implements BaseRequest.ResponseCallback {

    final AssignedOrderActivity activity;

    AssignedOrderLoadCallback(AssignedOrderActivity assignedOrderActivity) {
        activity = assignedOrderActivity;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is never read. Every success shows the empty state with this message and
        // leaves loading and pull state as they are.
        activity.loader.showMessage("暂无分配的订单");
        activity.loader.showEmpty();
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        System.out.println("onNg:" + errorCode + msg);
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        activity.loader.showError();
    }
}
