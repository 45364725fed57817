/*
 * Handles the server reply after designer details are saved. On success it closes the loading
 * dialog and copies the saved name, design years and url into the cached user info, with the role
 * type set to Designer. On failure it closes the dialog and shows the server message.
 */
package com.meldarex.meijia.activity;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.XBeanLoginUserInfo;
import com.meldarex.meijia.util.AppUtils;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;

class DesignerInfoSaveCallback implements BaseRequest.ResponseCallback {

	final RegisterEditDesignerActivity activity;

	private final String name;
	private final int years;
	private final String url;

	DesignerInfoSaveCallback(RegisterEditDesignerActivity activity, String name, int years, String url ) {
		this.activity = activity;
		this.name = name;
		this.years = years;
		this.url = url;
	}

	@Override
	public void onSuccess(Object data) {
		LoadingDialog.dismiss();
		XBeanLoginUserInfo user = activity.userManager.loadUserInfo();
		user.setRole_type("Designer");
		user.setUserName(name,false);
		user.setDesignYears(years);
		user.setUserUrl(url);
		// Leaves for the main screen only when the picture list has exactly one entry. With more
		// entries, UploadHandler's list-update branch decides when to leave.
		if(activity.pictureList.size()==1){
			AppUtils.backToMain(activity);
		}
	}

	@Override
	public void onFailure(int errCode, String errMsg) {
		LoadingDialog.dismiss();
        ToastUtils.showToast(errMsg);
    }
}
