/*
 * Handles the one request of UploadManager.uploadSingleFile: a returned stored file has its id and
 * URL copied onto the upload bean, which is then reported done through the manager's single-file
 * message. An empty reply or a failed upload reports the bean failed instead, so each outcome ends
 * in one file message.
 */
package com.meldarex.meijia.util;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.bean.BeanUserFile;

class SingleFileUploadCallback implements BaseRequest.ResponseCallback {
		final UploadManager uploadManager;
		private final BeanUploadFile uploadFile;

		SingleFileUploadCallback(UploadManager uploadManager, BeanUploadFile uploadFile) {
			this.uploadManager = uploadManager;
			this.uploadFile = uploadFile;
		}

		@Override
		public void onSuccess(Object result) {
			BeanBase resultData = (BeanBase) result;
			BeanUserFile userFile = (BeanUserFile) resultData.getData();
			if (userFile != null) {
				uploadFile.setRe_file_id(userFile.getId());
				uploadFile.setRe_file_url(userFile.getUrl());
				uploadManager.notifyFileDone(uploadFile);
			} else {
				uploadManager.notifyFileFailed(uploadFile);
			}
		}

		@Override
		public void onFailure(int statusCode, String errorMsg) {
			uploadManager.notifyFileFailed(uploadFile);
		}
	}
