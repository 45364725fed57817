/*
 * Response handler for the invite-designer QR request. The string returned in the response data is
 * drawn by scanUtil into a 240 by 240 bitmap and shown in codeImage. On failure the server message
 * is shown as a toast.
 */
package com.meldarex.meijia.activity.user;

import android.graphics.Bitmap;

import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.api.BaseRequest.ResponseCallback;
import com.meldarex.meijia.util.TextDateUtil;
import com.meldarex.meijia.util.ToastUtils;

// "邀请设计师"二维码
class DesignerQrCallback implements ResponseCallback {
    final DesignTeam_addDesignerActivity activity;

    DesignerQrCallback(DesignTeam_addDesignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        String jsonStr = (String) ((BeanBase) data).getData();
        // A blank response leaves the image view as it was.
        if (!TextDateUtil.isBlank(jsonStr)) {
            Bitmap img = activity.scanUtil.createBitmap(jsonStr, 240, 240);
            activity.codeImage.setImageBitmap(img);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

}
