/*
 * On successful registration, saves the returned user info, opens the profile editor for the
 * chosen role and finishes the register screen. Failure closes the loading dialog and shows the
 * message.
 */
package com.meldarex.meijia.activity;

import android.content.Intent;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.XBeanLoginUserInfo;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;

class RegisterResultCallback implements BaseRequest.ResponseCallback {

    final RegisterActivity activity;

    RegisterResultCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        LoadingDialog.dismiss();
        BeanBase bean = (BeanBase) response;
        XBeanLoginUserInfo data = (XBeanLoginUserInfo) bean.getData();
        activity.userManager.saveUserInfo(data);
        Intent intent = new Intent();

        // Role "1" opens the company editor and role "2" the designer editor; any other id leaves
        // the intent without a target class.
        if (activity.roleTypeId.equals("1")) {
            intent.setClass(activity, RegisterEditCompanyActivity.class);
        } else if (activity.roleTypeId.equals("2")) {
            intent.setClass(activity, RegisterEditDesignerActivity.class);
        }

        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onFailure(int statusCode, String message) {
        LoadingDialog.dismiss();
        ToastUtils.showToast(message);
    }
}
