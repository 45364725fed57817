/*
 * Receives avatar upload messages on the main thread. Once an upload reports finished, it shows a
 * toast. On success it also puts the held bitmap into the designer activity's avatar view and
 * passes the returned URL to applyField with type 13.
 */
package com.meldarex.meijia.activity.user;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;

class AvatarUploadHandler extends Handler {
		
		final DesignerInfoActivity activity;
		
		private final Bitmap avatarBitmap;

		AvatarUploadHandler(DesignerInfoActivity activity,
				Bitmap avatarBitmap) {
			this.activity = activity;
			this.avatarBitmap = avatarBitmap;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			BeanUploadFile uploadFile = (BeanUploadFile) msg.obj;
			// An unfinished upload skips all feedback but still reaches the dismiss below, so any
			// message closes the loading dialog.
			if (uploadFile.isFinish()) {
				if (uploadFile.getStatus() == 2) {
					ToastUtils.showToast("头像上传成功");
					activity.avatarImage.setImageBitmap(avatarBitmap);
					String url = uploadFile.getRe_avatar_url();
					if (!TextUtils.isEmpty(url)) {
						activity.applyField(13, url);
						System.out.println("上传头像成功后返回的地址:"+url);
					}
				} else {
					ToastUtils.showToast("头像上传失败");
				}
			}
			LoadingDialog.dismiss();
		}
	}
