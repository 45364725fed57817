/*
 * Handles the reply to toggling decoration protection. Success flips isInsured, shows a matching
 * toast, sets the button to offer the opposite action and stores "Yes" or "No" in the cached user
 * role.
 */
package com.meldarex.meijia.activity;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;

/**
 * 提交保护请求回调
 */
class ProtectionResultCallback implements BaseRequest.ResponseCallback {

    final ProtectionActivity activity;

    ProtectionResultCallback(ProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        LoadingDialog.dismiss();
        // The request is a toggle, so the flag is flipped rather than read from the response: true
        // before the call means protection has now been cancelled.
        activity.isInsured = !activity.isInsured;

        if (activity.isInsured) {
            ToastUtils.showToast("您已开通装修保");
            activity.applyButton.setText("取消装修保");
            activity.userInfo.getRole().setDecoration_secured("Yes");
        } else {
            ToastUtils.showToast("您已取消装修保");
            activity.applyButton.setText("开通装修保");
            activity.userInfo.getRole().setDecoration_secured("No");
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        LoadingDialog.dismiss();
        ToastUtils.showToast(message);
    }
}
