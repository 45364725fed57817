// Stand-in for the Umeng share SDK's platform list under its obfuscated name "g" (the platforms
// the share board can leave out); toShareMedia() gives the SHARE_MEDIA of the same name.
package com.umeng.socialize.bean;

public enum g {
	SINA, WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, TENCENT, RENREN, DOUBAN, SMS, EMAIL;

	public SHARE_MEDIA toShareMedia() {
		return SHARE_MEDIA.valueOf(name());
	}
}
