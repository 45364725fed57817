// Stand-in for the Umeng share SDK's WeChat handler (obfuscated name "a_2"): keeps the app id and
// whether it shares to the WeChat moments ("circle").
package com.umeng.socialize.weixin.share;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class a_2 extends UMSsoHandler {

	public static final int REQUEST_CODE = 5658;
	private final String appId;
	private boolean toCircle;

	public a_2(Context context, String appId) {
		super(REQUEST_CODE);
		this.appId = appId;
	}

	/** Shares to the moments ("circle") instead of a chat. */
	public void d(boolean circle) {
		this.toCircle = circle;
	}

	public boolean isToCircle() {
		return toCircle;
	}

	public String getAppId() {
		return appId;
	}
}
