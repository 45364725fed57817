// Stand-in for the Umeng share SDK's UMServiceFactory under its obfuscated name "d".
package com.umeng.socialize.controller;

public class d {

	/** getUMSocialService */
	public static UMSocialService a(String descriptor) {
		return UMServiceFactory.getUMSocialService(descriptor);
	}
}
