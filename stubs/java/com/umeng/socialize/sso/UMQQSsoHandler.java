// Stand-in for the Umeng share SDK's QQ handler (UMQQSsoHandler): keeps the app id and key.
package com.umeng.socialize.sso;

import android.content.Context;

public class UMQQSsoHandler extends UMSsoHandler {

	public static final int REQUEST_CODE = 5657;
	private final String appId;
	private final String appKey;

	public UMQQSsoHandler(Context context, String appId, String appKey) {
		super(REQUEST_CODE);
		this.appId = appId;
		this.appKey = appKey;
	}

	public String getAppId() {
		return appId;
	}

	public String getAppKey() {
		return appKey;
	}
}
