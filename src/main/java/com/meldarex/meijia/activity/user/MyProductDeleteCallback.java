/*
 * Ends an album delete request. Success closes the dialog, toasts, and starts MyProductActivity
 * with isDelete true and the deleted album id, then finishes this screen; failure closes the
 * dialog and toasts the server message.
 */
package com.meldarex.meijia.activity.user;

import android.content.Intent;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;

class MyProductDeleteCallback implements BaseRequest.ResponseCallback {

    final MyProductEditActivity activity;
    MyProductDeleteCallback(MyProductEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object success) {
        LoadingDialog.dismiss();
        ToastUtils.showToast("删除成功");
        Intent intent = new Intent(activity, MyProductActivity.class);
        intent.putExtra("isDelete",true);
        // The id is read from activity.album, which must still be set when the reply arrives.
        intent.putExtra("id",activity.album.getId());
        activity.startActivity(intent);
        activity.finish();

    }

    @Override
    public void onFailure(int code, String failure) {
        LoadingDialog.dismiss();
        ToastUtils.showToast(failure);
    }
}
