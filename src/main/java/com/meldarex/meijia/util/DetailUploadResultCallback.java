/*
 * Final step of a role-typed list upload: marks the item at position i in the manager's list as
 * done (2) or failed (-1) on the postDesignFile reply and republishes the whole list. Position i
 * must still index the same item when the reply arrives.
 */
package com.meldarex.meijia.util;

import com.meldarex.meijia.api.BaseRequest;

class DetailUploadResultCallback implements BaseRequest.ResponseCallback {
		final DetailUploadCallback detailCallback;
		private final int i;

		DetailUploadResultCallback(DetailUploadCallback detailCallback, int i) {
			this.detailCallback = detailCallback;
			this.i = i;
		}

		@Override
		public void onSuccess(Object result) {
			detailCallback.uploadManager.files.get(i).setStatus(2);
			detailCallback.uploadManager.finishListItem(detailCallback.uploadManager.files
					.get(i));

		}

		@Override
		public void onFailure(int statusCode, String errorMsg) {
			detailCallback.uploadManager.files.get(i).setStatus(-1);
			detailCallback.uploadManager.failListItem(detailCallback.uploadManager.files.get(i));
			
		}
	}
