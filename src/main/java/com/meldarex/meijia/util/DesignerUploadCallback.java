/*
 * Final step of a designer-avatar upload begun by UserFileStepCallback: a returned seller is
 * stored on the upload bean with role type "Designer" and the avatar URL XBeanHelper derives for
 * it, then the file is reported done through the manager's single-file message. With no seller in
 * the reply the file is still reported done, lacking those fields; a failed request reports
 * failed.
 */
package com.meldarex.meijia.util;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanSeller;
import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.bean.XBeanDesigner;
import com.meldarex.meijia.bean.XBeanHelper;

class DesignerUploadCallback implements BaseRequest.ResponseCallback {
		final UserFileStepCallback stepCallback;
		private final BeanUploadFile uploadFile;

		DesignerUploadCallback(UserFileStepCallback stepCallback, BeanUploadFile uploadFile) {
			this.stepCallback = stepCallback;
			this.uploadFile = uploadFile;
		}

		@Override
		public void onSuccess(Object result) {
			BeanBase resultData = (BeanBase) result;
			BeanSeller seller = (BeanSeller) resultData.getData();
			if (seller != null) {
				uploadFile.setRe_seller(seller);
				uploadFile.setRole_type("Designer");
				XBeanDesigner XBeanDesigner = XBeanHelper.getInstance()
						.getDesigner(seller);
				uploadFile.setRe_avatar_url(XBeanDesigner.getAvatar_url());
			}
			stepCallback.uploadManager.notifyFileDone(uploadFile);

		}

		@Override
		public void onFailure(int statusCode, String errorMsg) {
			stepCallback.uploadManager.notifyFileFailed(uploadFile);
		}
	}
