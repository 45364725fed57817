/*
 * Handles the login reply. On success it closes the loading dialog, saves the user info carried in
 * the response through the activity's user manager and returns the app to its main screen. On
 * failure it closes the dialog and shows the server message as a toast.
 */
package com.meldarex.meijia.activity;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.XBeanLoginUserInfo;
import com.meldarex.meijia.util.AppUtils;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;

class LoginResultCallback implements BaseRequest.ResponseCallback {

    final LoginActivity activity;

    LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        LoadingDialog.dismiss();

        BeanBase bean = (BeanBase) response;
        XBeanLoginUserInfo data = (XBeanLoginUserInfo) bean.getData();
        activity.userManager.saveUserInfo(data);

        AppUtils.backToMain(activity.activity);
    }

    @Override
    public void onFailure(int statusCode, String message) {
        LoadingDialog.dismiss();
        ToastUtils.showToast(message);
    }
}
