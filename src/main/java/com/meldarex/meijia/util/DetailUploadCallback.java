/*
 * Second step for a list item uploaded with both a role type and a role id: after the raw file
 * upload returns a stored file, its id, as a string, is posted with postDesignFile together with
 * bottomRole and roleId, and DetailUploadResultCallback sets the final status. An empty reply or a
 * failed upload marks item i as -1 and republishes the whole list.
 */
package com.meldarex.meijia.util;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanUserFile;

class DetailUploadCallback implements BaseRequest.ResponseCallback {
		final UploadManager uploadManager;
		private final String bottomRole;
		private final String roleId;
		private final int i;

		DetailUploadCallback(UploadManager uploadManager, String bottomRole, String roleId, int i) {
			this.uploadManager = uploadManager;
			this.bottomRole = bottomRole;
			this.roleId = roleId;
			this.i = i;
		}

		@Override
		public void onSuccess(Object result) {
			BeanBase resultData = (BeanBase) result;
			BeanUserFile userFile = (BeanUserFile) resultData.getData();
			if (userFile != null) {
				MerchantApi
						.getInstance()
						.postDesignFile(
								"" + userFile.getId(),
								bottomRole,
								roleId,
								new DetailUploadResultCallback(this, i));

			} else {
				uploadManager.files.get(i).setStatus(-1);
				uploadManager.failListItem(uploadManager.files.get(i));
			}
		}

		@Override
		public void onFailure(int statusCode, String errorMsg) {
			uploadManager.files.get(i).setStatus(-1);
			uploadManager.failListItem(uploadManager.files.get(i));
		}
	}
