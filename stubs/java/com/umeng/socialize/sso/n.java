// Stand-in for the Umeng share SDK's Sina Weibo handler (obfuscated name "n").
package com.umeng.socialize.sso;

public class n extends UMSsoHandler {

	public static final int REQUEST_CODE = 5650;

	public n() {
		super(REQUEST_CODE);
	}
}
