package com.meldarex.meijia.util;

import android.app.Activity;

import com.umeng.socialize.bean.g;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.sso.e;
import com.umeng.socialize.sso.n;
import com.umeng.socialize.weixin.share.a_2;

public class ShareHelper {
	private String qqAppId = "YOUR_QQ_APP_ID";
	private String qqAppKey = "YOUR_QQ_APP_KEY";
	private String wxAppId = "YOUR_WX_APP_ID";
	private String wxAppSecret = "YOUR_WX_APP_SECRET";

	/**
	 * Each call creates a ShareHelper only to read its key fields and reconfigures mController
	 * from scratch. The share text and image from imgUrl are set before the last controller call.
	 */
	public static void share(Activity context, UMSocialService mController, String shareText, String imgUrl){
		ShareHelper constants = new ShareHelper();
		mController.b().b(
				g.RENREN, g.TENCENT, g.DOUBAN);
		// 添加微信平台
		a_2 wxHandler = new a_2(context,
				constants.wxAppId);
		wxHandler.d(true);
		wxHandler.e();

		// 添加qq平台
		e qqSsoHandler = new e(context, constants.qqAppId,
				constants.qqAppKey);
		qqSsoHandler.e();

		mController.b().a(new n());

		mController.a(shareText);
		UMImage image = new UMImage(context, imgUrl);
		mController.a((UMediaObject) image);
		
		mController.a(context, false);
	}

}
