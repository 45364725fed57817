/*
 * Receives the order detail for the design detail screen, converts it with XBeanHelper into the
 * activity's order and redraws the screen; a failure shows the loader's error view.
 */
package com.meldarex.meijia.activity.order;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanOrder;
import com.meldarex.meijia.bean.XBeanHelper;

/**
 * 订单详情信息回调
 */
class OrderDetailCallback implements BaseRequest.ResponseCallback {

    final OrderDesignDetailActivity activity;

    OrderDetailCallback(OrderDesignDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String statusMessage) {
        activity.loadHelper.showError();
    }

    @Override
    public void onSuccess(Object response) {
        activity.loadHelper.hideLoading();
        BeanBase result = (BeanBase) response;
        // With a null response or null data the loading view is still hidden, but the order and UI
        // stay unchanged.
        if (result != null && result.getData() != null) {
            // The cast needs getData to hold a BeanOrder; any other type throws
            // ClassCastException.
            activity.order = XBeanHelper.getInstance().getOrderDetail((BeanOrder) result.getData());
            activity.refreshUi();
        }
    }

}
