/*
 * First step of a company-logo upload started by UploadManager.uploadCompanyFile: once the raw
 * file upload returns a stored file, its id is sent with editCompany, all other fields null, and
 * CompanyUploadCallback handles that answer. An empty reply or a failed upload ends the flow
 * through notifyFileFailed.
 */
package com.meldarex.meijia.util;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.bean.BeanUserFile;

class CompanyStepCallback implements BaseRequest.ResponseCallback {
		final UploadManager uploadManager;
		private final BeanUploadFile uploadFile;

		CompanyStepCallback(UploadManager uploadManager, BeanUploadFile uploadFile) {
			this.uploadManager = uploadManager;
			this.uploadFile = uploadFile;
		}

		@Override
		public void onSuccess(Object result) {
			BeanBase resultData = (BeanBase) result;
			BeanUserFile userFile = (BeanUserFile) resultData.getData();
			if (userFile != null) {
				MerchantApi
						.getInstance()
						.editCompany(userFile.getId(), null, null,
								null, null, null, null,
								new CompanyUploadCallback(this, uploadFile));
			} else {
				uploadManager.notifyFileFailed(uploadFile);
			}
		}

		@Override
		public void onFailure(int statusCode, String errorMsg) {
			uploadManager.notifyFileFailed(uploadFile);
		}
	}
