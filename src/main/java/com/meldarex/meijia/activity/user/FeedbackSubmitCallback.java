/*
 * Completes a feedback submission: both outcomes close the loading dialog; success shows a
 * thank-you toast and finishes the activity, while failure shows the server message and leaves the
 * screen open.
 */
package com.meldarex.meijia.activity.user;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;

class FeedbackSubmitCallback implements BaseRequest.ResponseCallback {

    final FeedbackActivity activity;
    FeedbackSubmitCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object success) {
        LoadingDialog.dismiss();
        ToastUtils.showToast("感谢反馈");
        activity.finish();
    }

    @Override
    public void onFailure(int code, String failure) {
        LoadingDialog.dismiss();
        ToastUtils.showToast(failure);
    }
}
