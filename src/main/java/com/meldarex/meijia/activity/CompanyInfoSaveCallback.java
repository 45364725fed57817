/*
 * Handles the server reply after decoration company details are saved. On success it closes the
 * loading dialog and writes the saved name, address and url into the cached user info, setting the
 * role type to DecorationCompany. On failure it only closes the dialog and shows the server's
 * message.
 */
package com.meldarex.meijia.activity;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.XBeanLoginUserInfo;
import com.meldarex.meijia.util.AppUtils;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;

class CompanyInfoSaveCallback implements BaseRequest.ResponseCallback {

	final RegisterEditCompanyActivity activity;
	private final String name;
	private final String address;
	private final String url;

	CompanyInfoSaveCallback(RegisterEditCompanyActivity activity,String name, String address, String url ) {
		this.activity = activity;
		this.name = name;
		this.address = address;
		this.url = url;
	}

	@Override
	public void onSuccess(Object data) {
		LoadingDialog.dismiss();
		XBeanLoginUserInfo user = activity.userManager.loadUserInfo();
		user.setRole_type("DecorationCompany");
		user.setUserName(name,false);
		user.setUserAdress(address);
		user.setUserUrl(url);
		// Goes back to the main screen only when the upload list holds exactly one entry; with any
		// other count the user stays on this screen.
		if(activity.uploadFiles.size()==1){
			AppUtils.backToMain(activity);
		}
	}

	@Override
	public void onFailure(int errCode, String errMsg) {
		LoadingDialog.dismiss();
        ToastUtils.showToast(errMsg);
    }
}
