// Stand-in for the Umeng share SDK's UMSsoHandler: a platform login handler. No login happens
// here; results handed back are only logged.
package com.umeng.socialize.sso;

import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.bean.SocializeConfig;

public class UMSsoHandler {

	private final int requestCode;

	protected UMSsoHandler(int requestCode) {
		this.requestCode = requestCode;
	}

	public int getRequestCode() {
		return requestCode;
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		Log.d("UMSsoHandler", getClass().getSimpleName() + " result " + requestCode + "/" + resultCode);
	}

	/** Adds this handler to the share configuration. */
	public void addToSocialSDK() {
		SocializeConfig.getInstance().setSsoHandler(this);
	}
}
