/*
 * Final step of a foreman upload: any successful reply reports the file done, whatever its data
 * holds, after logging the returned foreman at error level.
 */
package com.meldarex.meijia.util;

import android.util.Log;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanForeman;
import com.meldarex.meijia.bean.BeanUploadFile;

class ForemanUploadCallback implements BaseRequest.ResponseCallback {
		final ForemanStepCallback stepCallback;
		private final BeanUploadFile uploadFile;

		ForemanUploadCallback(ForemanStepCallback stepCallback, BeanUploadFile uploadFile) {
			this.stepCallback = stepCallback;
			this.uploadFile = uploadFile;
		}

		@Override
		public void onSuccess(Object result) {
			BeanBase resultData = (BeanBase) result;
			BeanForeman foreman = (BeanForeman) resultData.getData();
			Log.e("添加工长成功:", String.valueOf(foreman));
			stepCallback.uploadManager.notifyFileDone(uploadFile);

		}

		@Override
		public void onFailure(int statusCode, String errorMsg) {
			// The server's error text is stored on the bean before the failure message, so whoever
			// handles that message can read it from the bean.
			uploadFile.setNg_msg(errorMsg);
			stepCallback.uploadManager.notifyFileFailed(uploadFile);
		}
	}
