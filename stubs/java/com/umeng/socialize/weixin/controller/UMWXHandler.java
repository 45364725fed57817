// Stand-in for the Umeng share SDK's WeChat handler (UMWXHandler): keeps the app id and whether it
// shares to the WeChat moments ("circle").
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {

	public static final int REQUEST_CODE = 5658;
	private final String appId;
	private boolean toCircle;

	public UMWXHandler(Context context, String appId) {
		super(REQUEST_CODE);
		this.appId = appId;
	}

	/** Shares to the moments ("circle") instead of a chat. */
	public void setToCircle(boolean circle) {
		this.toCircle = circle;
	}

	public boolean isToCircle() {
		return toCircle;
	}

	public String getAppId() {
		return appId;
	}
}
