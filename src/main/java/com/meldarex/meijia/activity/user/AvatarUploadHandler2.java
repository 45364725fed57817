package com.meldarex.meijia.activity.user;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;

/**
 * The company's counterpart of AvatarUploadHandler: shows the new logo once the upload finishes
 * with status 2 and stores its URL in the login user.
 */
class AvatarUploadHandler2 extends Handler {

    final CompanyInfoActivity activity;

    private final Bitmap avatarBitmap;

    AvatarUploadHandler2(CompanyInfoActivity activity, Bitmap avatarBitmap) {
        this.activity = activity;
        this.avatarBitmap = avatarBitmap;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        BeanUploadFile uploadFile = (BeanUploadFile) msg.obj;
        if (uploadFile.isFinish()) {
            if (uploadFile.getStatus() == 2) {
                ToastUtils.showToast("头像上传成功");
                activity.avatarView.setImageBitmap(avatarBitmap);
                String url = uploadFile.getRe_avatar_url();
                // 13 is the avatar field code of CompanyInfoActivity.applyChange.
                if (!TextUtils.isEmpty(url)) {
                    activity.applyChange(13, url);
                }
            } else {
                ToastUtils.showToast("头像上传失败");
            }
        }
        LoadingDialog.dismiss();
    }
}
