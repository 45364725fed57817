/*
 * When the code is verified, logs the current user out through the app object and opens the login
 * screen; the verify screen is not finished here. Failure shows the server message.
 */
package com.meldarex.meijia.activity;

import android.content.Intent;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;

/**
 * 验证码验证请求回调
 */
class VerifyResultCallback implements BaseRequest.ResponseCallback {

    final VerifyActivity activity;

    VerifyResultCallback(VerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        LoadingDialog.dismiss();
        activity.app.logout();
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(int statusCode, String message) {
        LoadingDialog.dismiss();
        ToastUtils.showToast(message);
    }
}
