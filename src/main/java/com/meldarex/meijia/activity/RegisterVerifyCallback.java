/*
 * Handles the reply to a verification-code request on the registration screen, toasting the
 * outcome and turning the get-code button back on either way.
 */
package com.meldarex.meijia.activity;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.util.ToastUtils;

class RegisterVerifyCallback implements BaseRequest.ResponseCallback {
    final RegisterActivity activity;

    RegisterVerifyCallback(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void onSuccess(Object result) {
        ToastUtils.showToast("请注意查收验证码");
        activity.getCodeButton.setEnabled(true);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        activity.getCodeButton.setEnabled(true);
        // Only failure zeroes countdownSeconds; success leaves the countdown value as it was.
        activity.countdownSeconds = 0;
        ToastUtils.showToast("获取验证码失败，请重新尝试");
    }
}
