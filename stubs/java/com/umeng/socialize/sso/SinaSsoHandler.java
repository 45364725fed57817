// Stand-in for the Umeng share SDK's Sina Weibo handler (SinaSsoHandler).
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {

	public static final int REQUEST_CODE = 5650;

	public SinaSsoHandler() {
		super(REQUEST_CODE);
	}
}
