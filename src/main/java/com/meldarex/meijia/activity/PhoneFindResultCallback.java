/*
 * After the phone recovery request succeeds, opens the verification screen with the SMS code and
 * mobile number under the extras "smsvcode" and "mobile", then finishes the phone screen. Failure
 * only shows the server message.
 */
package com.meldarex.meijia.activity;

import android.content.Intent;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;

class PhoneFindResultCallback implements BaseRequest.ResponseCallback {

    final PhoneFindActivity activity;
    private final String smsCode;
    private final String mobile;

    /**
     * The values are captured when this callback is built, so later edits to the inputs do not
     * change what is passed on.
     */
    PhoneFindResultCallback(PhoneFindActivity activity, String smsCode, String phone) {
        this.activity = activity;
        this.smsCode = smsCode;
        mobile = phone;
    }

    @Override
    public void onSuccess(Object response) {
        LoadingDialog.dismiss();
        Intent intent = new Intent(activity, VerifyActivity.class);
        intent.putExtra("smsvcode", smsCode);
        intent.putExtra("mobile", mobile);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onFailure(int statusCode, String message) {
        LoadingDialog.dismiss();
        ToastUtils.showToast(message);
    }
}
