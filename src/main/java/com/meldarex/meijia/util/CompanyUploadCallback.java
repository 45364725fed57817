/*
 * Final step of a company-logo upload: a returned seller is stored on the upload bean with role
 * type "DecorationCompany" and the logo URL that XBeanHelper derives for that seller, then the
 * file is reported done through the manager's single-file message. A missing seller still reports
 * done, only without those fields; a failed request reports failed.
 */
package com.meldarex.meijia.util;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanSeller;
import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.bean.XBeanCompany;
import com.meldarex.meijia.bean.XBeanHelper;

class CompanyUploadCallback implements BaseRequest.ResponseCallback {
		final CompanyStepCallback stepCallback;
		private final BeanUploadFile uploadFile;

		CompanyUploadCallback(CompanyStepCallback stepCallback, BeanUploadFile uploadFile) {
			this.stepCallback = stepCallback;
			this.uploadFile = uploadFile;
		}

		@Override
		public void onSuccess(Object result) {
			BeanBase resultData = (BeanBase) result;
			BeanSeller seller = (BeanSeller) resultData.getData();
			if (seller != null) {
				uploadFile.setRe_seller(seller);
				uploadFile.setRole_type("DecorationCompany");
				XBeanCompany XBeanCompany = XBeanHelper.getInstance()
						.getCompany(seller);
				uploadFile.setRe_avatar_url(XBeanCompany.getLogoUrl());
			}
			stepCallback.uploadManager.notifyFileDone(uploadFile);

		}

		@Override
		public void onFailure(int statusCode, String errorMsg) {
			stepCallback.uploadManager.notifyFileFailed(uploadFile);
		}
	}
