/*
 * Second step of one album item: after the raw file upload answers, it links the stored file to
 * the album by calling addDcase with the album id, the returned file id and the item's title and
 * content, and AlbumItemResultCallback sets the final status. An empty reply or a failed upload
 * marks item i as -1 and republishes the list.
 */
package com.meldarex.meijia.util;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanUserFile;

class AlbumItemUploadCallback implements BaseRequest.ResponseCallback {
		final UploadManager uploadManager;
		private final Integer albumId;
		private final int i;

		AlbumItemUploadCallback(UploadManager uploadManager, Integer albumId, int i) {
			this.uploadManager = uploadManager;
			this.albumId = albumId;
			this.i = i;
		}

		@Override
		public void onSuccess(Object result) {
			BeanBase resultData = (BeanBase) result;
			BeanUserFile userFile = (BeanUserFile) resultData.getData();
			if (userFile != null) {
				MerchantApi.getInstance().addDcase(albumId,
						userFile.getId(), uploadManager.files.get(i).getTitle(), uploadManager.files
								.get(i).getContent(),
						new AlbumItemResultCallback(this, i));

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
