/*
 * Completes an album save: when the reply carries album data it converts it into activity.album,
 * closes the dialog, toasts, and finishes with result -1 plus isReflesh true and the updated album
 * under base. Failure closes the dialog and shows the server message.
 */
package com.meldarex.meijia.activity.user;

import android.content.Intent;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanDcaseAlbum;
import com.meldarex.meijia.bean.XBeanHelper;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;

class MyProductEditSaveCallback implements BaseRequest.ResponseCallback {

    final MyProductEditActivity activity;
    MyProductEditSaveCallback(MyProductEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object success) {
        BeanBase<BeanDcaseAlbum> bean = (BeanBase<BeanDcaseAlbum>) success;

        if (bean != null) {
            // With a null body or data nothing runs here, so the loading dialog stays up and the
            // screen stays open.
            if (bean.getData() != null) {
                activity.album = XBeanHelper.getInstance().getDecaseAlbum(bean.getData());
                LoadingDialog.dismiss();
                ToastUtils.showToast("修改成功");
                Intent intent = new Intent();
                intent.putExtra("isReflesh", true);
                // The caller receives the album converted from the server reply, not the one it
                // passed in.
                intent.putExtra("base",activity.album);
                activity.setResult(-1, intent);
                activity.finish();
            }
        }

    }

    @Override
    public void onFailure(int code, String failure) {
        LoadingDialog.dismiss();
        ToastUtils.showToast(failure);
    }
}
