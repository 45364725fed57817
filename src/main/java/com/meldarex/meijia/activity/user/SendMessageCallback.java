package com.meldarex.meijia.activity.user;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;

/**
 * After a private letter is sent, clears the input and reloads the first page; either way the send
 * button takes taps again.
 */
class SendMessageCallback implements BaseRequest.ResponseCallback {

    final PrivateLetterActivity activity;

    SendMessageCallback(PrivateLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object success) {
        LoadingDialog.dismiss();
        activity.sendButton.setClickable(true);
        activity.inputEdit.setText("");
        activity.page = 1;
        activity.loadMessages();
    }

    @Override
    public void onFailure(int code, String failure) {
        LoadingDialog.dismiss();
        activity.sendButton.setClickable(true);
        ToastUtils.showToast(failure);
    }
}
