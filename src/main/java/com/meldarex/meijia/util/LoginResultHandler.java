/*
 * Receives the authenticate reply for AppUtils.requestLogin, holding the activity, the user
 * preference manager and the caller's callback for it.
 */
package com.meldarex.meijia.util;

import android.app.Activity;
import android.content.Intent;

import com.meldarex.meijia.activity.LoginActivity;
import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.XBeanLoginUserInfo;
import com.meldarex.meijia.manager.UserPreferenceManager;
import com.meldarex.meijia.util.AppUtils.SuccessCallback;

class LoginResultHandler implements BaseRequest.ResponseCallback {

		private final UserPreferenceManager userManager;
		private final SuccessCallback callback;
		private final Activity activity;

		LoginResultHandler(UserPreferenceManager userInfo,
				SuccessCallback callback, Activity activity) {
			this.userManager = userInfo;
			this.callback = callback;
			this.activity = activity;
		}

		@Override
		public void onSuccess(Object result) {
			BeanBase resultData = (BeanBase) result;

			XBeanLoginUserInfo userInfo = (XBeanLoginUserInfo) resultData
					.getData();
			// User info is saved before the callback runs, so the callback can read the fresh
			// login data; the callback must not be null.
			userManager.saveUserInfo(userInfo);

			callback.onSuccess();// execute subsequent actions
		}

		@Override
		public void onFailure(int statusCode, String errorMsg) {
			// A null or finishing activity gets no logout and no navigation, so the stored login
			// is kept in that case.
			if (activity == null || activity.isFinishing())
				return;
			userManager.logout(activity);
			Intent in = new Intent(activity, LoginActivity.class);
			activity.startActivity(in);
		}
	}
