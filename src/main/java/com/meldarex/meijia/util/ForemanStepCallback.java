/*
 * First step of a foreman upload started by UploadManager.uploadForemanFile: after the raw file
 * upload returns a stored file, addForeman is called with the seller id, the new file id and the
 * role type, and ForemanUploadCallback reports the outcome. An empty reply or a failed upload ends
 * the flow at once through notifyFileFailed, so a single-file message still reaches the handler.
 */
package com.meldarex.meijia.util;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.bean.BeanUserFile;

class ForemanStepCallback implements BaseRequest.ResponseCallback {
		final UploadManager uploadManager;
		private final BeanUploadFile uploadFile;
		private final String role_type;
		private final String seller_id;

		ForemanStepCallback(UploadManager uploadManager, String seller_id, String role_type, BeanUploadFile uploadFile) {
			this.uploadManager = uploadManager;
			this.seller_id = seller_id;
			this.role_type = role_type;
			this.uploadFile = uploadFile;
		}

		@Override
		public void onSuccess(Object result) {
			BeanBase resultData = (BeanBase) result;
			BeanUserFile userFile = (BeanUserFile) resultData.getData();
			if (userFile != null) {
				MerchantApi.getInstance().addForeman(seller_id, userFile.getId(), 
						role_type, new ForemanUploadCallback(this, uploadFile));
			} else {
				uploadManager.notifyFileFailed(uploadFile);
			}
		}

		@Override
		public void onFailure(int statusCode, String errorMsg) {
			uploadManager.notifyFileFailed(uploadFile);
		}
	}
