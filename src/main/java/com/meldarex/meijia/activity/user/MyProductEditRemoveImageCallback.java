/*
 * Finishes a remove request for one case: success closes the loading dialog, removes the case at
 * the stored position and refreshes the adapter; failure closes the dialog and toasts the message.
 */
package com.meldarex.meijia.activity.user;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;

class MyProductEditRemoveImageCallback implements BaseRequest.ResponseCallback {

    final MyProductEditActivity activity;
    private final int position;
    MyProductEditRemoveImageCallback(MyProductEditActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(Object success) {
        LoadingDialog.dismiss();
        activity.cases.remove(position);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int code, String message) {
        LoadingDialog.dismiss();
        ToastUtils.showToast(message);
    }
}
