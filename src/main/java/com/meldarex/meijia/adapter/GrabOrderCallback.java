package com.meldarex.meijia.adapter;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.util.ToastUtils;

/**
 * Answer to a grab: the grabbed order leaves the home list and the grab-order dialog opens; a
 * refusal (e.g. already grabbed) shows the server's message.
 */
class GrabOrderCallback implements BaseRequest.ResponseCallback {
    final GrabOrderClickListener listener;

    GrabOrderCallback(GrabOrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        listener.homeAdapter.orders.remove(listener.order);
        listener.homeAdapter.notifyDataSetChanged();
        listener.showDialog();
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtils.showToast(msg);
    }
}
