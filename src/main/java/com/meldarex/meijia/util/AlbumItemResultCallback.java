/*
 * Final step of one album item: handles the reply to the addDcase request and marks the item at
 * position i in the manager's list as done (status 2) or failed (-1), publishing the whole list
 * each time.
 */
package com.meldarex.meijia.util;

import com.meldarex.meijia.api.BaseRequest;

class AlbumItemResultCallback implements BaseRequest.ResponseCallback {
		final AlbumItemUploadCallback itemCallback;
		private final int i;

		AlbumItemResultCallback(AlbumItemUploadCallback itemCallback, int i) {
			this.itemCallback = itemCallback;
			this.i = i;
		}

		@Override
		public void onSuccess(Object result) {
			itemCallback.uploadManager.files.get(i).setStatus(2);
			itemCallback.uploadManager.finishListItem(itemCallback.uploadManager.files
					.get(i));

		}

		@Override
		public void onFailure(int statusCode, String errorMsg) {
			itemCallback.uploadManager.files.get(i).setStatus(-1);
			itemCallback.uploadManager.failListItem(itemCallback.uploadManager.files.get(i));
		}
	}
