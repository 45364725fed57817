/*
 * Handles the password change response. On success it logs the user out through the application
 * object and opens the login screen; on failure it shows the server message. The loading dialog is
 * dismissed in both paths.
 */
package com.meldarex.meijia.activity.user;

import android.content.Intent;

import com.meldarex.meijia.activity.LoginActivity;
import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;

class ChangePwdCallback implements BaseRequest.ResponseCallback {
	    final ChangePwdActivity activity;

		ChangePwdCallback(ChangePwdActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onSuccess(Object result) {
			LoadingDialog.dismiss();
			// 登出
			activity.app.logout();
			
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
		}

		@Override
		public void onFailure(int code, String message) {
			LoadingDialog.dismiss();
			ToastUtils.showToast(message);
		}
	}
