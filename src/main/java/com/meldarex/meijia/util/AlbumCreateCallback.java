/*
 * Handles the server's reply to the album-creation request that UploadManager.createAlbum sends,
 * and on success starts uploading each not-yet-started photo in the manager's shared list into the
 * new album. Every update goes out through the manager's handler, so the screen receives the album
 * id before any item starts.
 */
package com.meldarex.meijia.util;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanDcaseAlbum;
import com.meldarex.meijia.bean.BeanUploadFile;

class AlbumCreateCallback implements BaseRequest.ResponseCallback {
		final UploadManager uploadManager;

		AlbumCreateCallback(UploadManager uploadManager) {
			this.uploadManager = uploadManager;
		}

		@Override
		public void onFailure(int statusCode, String errorMsg) {
			ToastUtils.showToast(errorMsg);
			// On failure the list is published unchanged so the screen can refresh; no item status
			// is altered here.
			uploadManager.sendListUpdate(uploadManager.files);
		}

		@Override
		public void onSuccess(Object result) {
			BeanBase resultData = (BeanBase) result;
			BeanDcaseAlbum album = (BeanDcaseAlbum) resultData.getData();
			if (album != null) {
				final Integer albumId = album.getId();
				uploadManager.sendAlbumId(albumId);
				if (uploadManager.files != null && uploadManager.files.size() > 0) {
					for (int i = 0; i < uploadManager.files.size(); i++) {
						try {
							BeanUploadFile mUploadFile = uploadManager.files.get(i);
							// Only items at status 0 are started, and they are set to 1 first, so
							// a later pass over the same list skips them.
							if (mUploadFile.getStatus() == 0) {
								mUploadFile
										.setStatus(1);
								startAlbumItemUpload(albumId, i);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}
			}
		}

		private void startAlbumItemUpload(final Integer albumId, final int i) {
			uploadManager.uploadAlbumItem(albumId, i);
		}
	}
