/*
 * Handles the response to completing a design order; both paths close the loading dialog, and
 * success shows a fixed confirmation toast without reading any data from the response.
 */
package com.meldarex.meijia.activity.order;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;

/**
 * 完成设计订单
 */
class OrderCompleteCallback implements BaseRequest.ResponseCallback {

    final OrderProgressAdapter holder;

    OrderCompleteCallback(OrderProgressAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object response) {
        LoadingDialog.dismiss();
        ToastUtils.showToast("完成订单");
    }

    @Override
    public void onFailure(int statusCode, String statusMessage) {
        // On failure, closes the loading dialog and shows the server's status message.
        LoadingDialog.dismiss();
        ToastUtils.showToast(statusMessage);
    }

}
