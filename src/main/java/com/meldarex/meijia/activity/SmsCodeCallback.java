/*
 * Both outcomes re-enable the next button. Success tells the user to check for the code; failure
 * asks them to retry.
 */
package com.meldarex.meijia.activity;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.util.ToastUtils;

/**
 * 获取验证码请求回调
 */
class SmsCodeCallback implements BaseRequest.ResponseCallback {

    final PhoneFindActivity activity;

    SmsCodeCallback(PhoneFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.nextButton.setEnabled(true);
        ToastUtils.showToast("请注意查收验证码！");
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.nextButton.setEnabled(true);
        // 恢复初始状态
        activity.countdownSeconds = 0;
        ToastUtils.showToast("获取验证码失败，请重新尝试");
    }
}
