/*
 * Receives the result of submitting a design offer; success either finishes at once or moves on to
 * the upload step, and failure closes the loading dialog and shows the message.
 */
package com.meldarex.meijia.activity.order;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;

/**
 * 设计报价提交回调
 */
class DesignOfferSubmitCallback implements BaseRequest.ResponseCallback {

    final DesignOfferActivity activity;

    DesignOfferSubmitCallback(DesignOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // A size of one means imagePaths holds only the trailing picker entry, so no picked image
        // is left to upload.
        if (activity.imagePaths.size() == 1) {
            LoadingDialog.dismiss();
            ToastUtils.showToast("提交成功");
            activity.finish();
        } else {
            // The loading dialog stays open here; DesignOfferUploadHandler closes it once every
            // upload entry is finished.
            activity.upload(null);
        }
    }

    @Override
    public void onFailure(int statusCode, String statusMessage) {
        LoadingDialog.dismiss();
        ToastUtils.showToast(statusMessage);
    }
}
