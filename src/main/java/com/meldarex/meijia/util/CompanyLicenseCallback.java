/*
 * Receives the company license lookup result and turns it into a message on the caller's Handler.
 * The meaning of 1 and 2 is in the comment above onSuccess. The shared LoadingDialog is dismissed
 * before either message is sent.
 */
package com.meldarex.meijia.util;

import android.os.Handler;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanDecorationCompany;

class CompanyLicenseCallback implements BaseRequest.ResponseCallback {
	final LicenseChecker owner;
	private final Handler handler;

	CompanyLicenseCallback(LicenseChecker licenseChecker, Handler handler) {
		this.owner = licenseChecker;
		this.handler = handler;
	}
	
	// 1：有执照图片，2：没有执照图片或请求失败
	@Override
	public void onSuccess(Object data) {
		// The loading dialog is closed on success and on failure.
		LoadingDialog.dismiss();
		// Assumes the response wraps a BeanDecorationCompany. A null payload sends 2.
		BeanDecorationCompany beanData = (BeanDecorationCompany) ((BeanBase) data).getData();
		if (beanData != null && beanData.getLicense_images().size() > 0) {
			handler.sendEmptyMessage(1);
		} else {
			handler.sendEmptyMessage(2);
		}
	}

	@Override
	public void onFailure(int errorCode, String errorMessage) {
		LoadingDialog.dismiss();
		handler.sendEmptyMessage(2);
	}

}
