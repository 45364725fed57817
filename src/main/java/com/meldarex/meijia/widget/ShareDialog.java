/*
 * A dialog with four platform buttons and a cancel button, all handled by one click handler. Any
 * click first dismisses the dialog. A platform button is then mapped to its SHARE_MEDIA value, and
 * a ShareHelper built from the stored title, text, link and image shares to that platform. Sharing
 * only happens when the context is an Activity; with any other context a click just closes the
 * dialog.
 */
package com.meldarex.meijia.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.util.ShareHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

/**
 * Lets the user pick where to share a title, text and link (and an optional image) through the
 * share service. Each choice hands them to ShareHelper, which shares straight to the chosen platform.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

	private final Context context;
	private final UMSocialService shareService;
	private final String title;
	private final String content;
	private final String imageUrl;
	private final String targetUrl;
	private final boolean atBottom;

	/**
	 * atBottom shows the dialog at the bottom of the screen instead of its centre.
	 */
	public ShareDialog(Context context, UMSocialService shareService, String title, String content,
			String imageUrl, String targetUrl, boolean atBottom) {
		// The values are stored as given and are only read when a platform button is clicked.
		super(context, R.style.MyDialog);
		this.context = context;
		this.shareService = shareService;
		this.title = title;
		this.content = content;
		this.imageUrl = imageUrl;
		this.targetUrl = targetUrl;
		this.atBottom = atBottom;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_share_dialog);
		// The window spans the screen's width and wraps its height; gravity then places it at the
		// bottom or the centre.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		getWindow().setGravity(atBottom ? Gravity.BOTTOM : Gravity.CENTER);
		findViewById(R.id.btn_share_wechat).setOnClickListener(this);
		findViewById(R.id.btn_share_wxcircle).setOnClickListener(this);
		findViewById(R.id.btn_share_sina).setOnClickListener(this);
		findViewById(R.id.btn_share_qq).setOnClickListener(this);
		findViewById(R.id.btn_share_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before the button is examined, so cancel and any other id close
		// it too.
		dismiss();
		SHARE_MEDIA platform;
		switch (v.getId()) {
		case R.id.btn_share_wechat:
			platform = SHARE_MEDIA.WEIXIN;
			break;
		case R.id.btn_share_wxcircle:
			platform = SHARE_MEDIA.WEIXIN_CIRCLE;
			break;
		case R.id.btn_share_sina:
			platform = SHARE_MEDIA.SINA;
			break;
		case R.id.btn_share_qq:
			platform = SHARE_MEDIA.QQ;
			break;
		// Cancel ends here without sharing.
		default:
			return;
		}
		if (context instanceof Activity) {
			// The argument order differs from this constructor's: targetUrl comes before imageUrl
			// here.
			new ShareHelper((Activity) context, shareService, title, content, targetUrl, imageUrl, false).shareTo(platform);
		}
	}

}
