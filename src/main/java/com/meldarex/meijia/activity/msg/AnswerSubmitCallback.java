/*
 * Handles the reply to posting an answer. Both outcomes re-enable the send button and dismiss the
 * loading dialog. Success also clears the input and reloads from page 1 so the new answer shows.
 * Failure shows the returned error message as a toast.
 */
package com.meldarex.meijia.activity.msg;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;

class AnswerSubmitCallback implements BaseRequest.ResponseCallback {
    final AnswerListActivity activity;

    AnswerSubmitCallback(AnswerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.sendButton.setClickable(true);
        activity.contentInput.setText("");
        LoadingDialog.dismiss();
        activity.page = 1;
        activity.loadAnswers();
    }

    @Override
    public void onFailure(int state, String errorMsg) {
        activity.sendButton.setClickable(true);
        LoadingDialog.dismiss();
        ToastUtils.showToast(errorMsg);
    }
}
