/*
 * Wraps the Umeng social SDK for sharing a title, text, link and image. An instance built with the
 * full constructor shares directly to one platform through shareTo; the static share method
 * instead registers WeChat, QQ and Sina handlers on the given controller and opens the SDK's
 * platform-choice panel.
 */
package com.meldarex.meijia.util;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

public class ShareHelper {
	/**
	 * App credentials read by share when it registers the QQ and WeChat handlers.
	 */
	private String qqAppId = "YOUR_QQ_APP_ID";
	private String qqAppKey = "YOUR_QQ_APP_KEY";
	private String wxAppId = "YOUR_WX_APP_ID";
	private String wxAppSecret = "YOUR_WX_APP_SECRET";

	private Activity activity;
	private UMSocialService controller;
	private String title;
	private String desc;
	private String targetUrl;
	private String imgUrl;

	public ShareHelper() {
	}

	public ShareHelper(Activity activity, UMSocialService controller, String title, String desc,
			String targetUrl, String imgUrl, boolean localImage) {
		this.activity = activity;
		this.controller = controller;
		this.title = title;
		this.desc = desc;
		this.targetUrl = targetUrl;
		this.imgUrl = imgUrl;
	}

	/**
	 * Sets this helper's title, text, link and image on the controller and shares straight to the
	 * platform.
	 */
	public void shareTo(SHARE_MEDIA platform) {
		controller.setShareTitle(title);
		controller.setShareContent(desc);
		controller.setTargetUrl(targetUrl);
		controller.setShareMedia(new UMImage(activity, imgUrl));
		controller.postShare(activity, platform, null);
	}

	public static void share(Activity context, UMSocialService mController, String shareText, String imgUrl){
		// A throwaway instance is made only to read the credential fields, which belong to each
		// instance.
		ShareHelper constants = new ShareHelper();
		// These three platforms are dropped from the share panel before the handlers are added.
		mController.getConfig().removePlatform(
				SHARE_MEDIA.RENREN, SHARE_MEDIA.TENCENT, SHARE_MEDIA.DOUBAN);
		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler(context,
				constants.wxAppId);
		// Marks this WeChat handler as the moments target.
		wxHandler.setToCircle(true);
		wxHandler.addToSocialSDK();

		// 添加qq平台
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(context, constants.qqAppId,
				constants.qqAppKey);
		qqSsoHandler.addToSocialSDK();

		mController.getConfig().setSsoHandler(new SinaSsoHandler());

		mController.setShareContent(shareText);
		UMImage image = new UMImage(context, imgUrl);
		mController.setShareMedia((UMediaObject) image);
		
		mController.openShare(context, false);
	}

}
