/*
 * Shows a designer QR code screen with a button that opens a share dialog. onCreate asks
 * dataService for the code with a DesignerQrCallback before initViews finds the header, the
 * confirm button and codeImage. The share dialog uses the UMeng social service held in
 * shareService. onActivityResult passes results back to that service's single sign-on handler so
 * that share logins can complete.
 */
package com.meldarex.meijia.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.mjbang.enterprise.R;

import com.google.zxing.client.android.ZXingScanUtil;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;
import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.CustomHeadLayout.OnHeadItemClickListener;
import com.meldarex.meijia.widget.ShareDialog;

public class DesignTeam_addDesignerActivity extends BaseActivity implements View.OnClickListener, OnHeadItemClickListener{
	/*
	 * 生成二维码
	 * */
	ImageView codeImage;
	/**
	 * ZXing helper obtained in onCreate for this activity.
	 */
	ZXingScanUtil scanUtil;
	//分享到 
    private UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share");
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_designteam_adddesigner);
		scanUtil = ZXingScanUtil.getInstance(this);
		initData();
		initViews();
	}
	private void initData() {
		dataService.loadDesignerQrCode(new DesignerQrCallback(this));
	}
	private void initViews() {
		CustomHeadLayout topLayout = (CustomHeadLayout)this.findViewById(R.id.topLayout);
		topLayout.setMidLeftText("新增设计师", false);
		topLayout.setClickListeners(true, false, false, false, false);
		topLayout.setOnHeadClickListener(this);
		this.findViewById(R.id.btn_sure).setOnClickListener(this);
		codeImage = (ImageView) findViewById(R.id.img_codeRole);
	}
	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {
		case R.id.btn_sure:


			// Shares a fixed title and text with the link read from the APP_LOADURL string
			// resource, no image, and false as the last flag.
			new ShareDialog(this,shareService,"筑梦屋","找专业设计师,就是筑梦屋", null, getResources().getString(R.string.APP_LOADURL),false).show();
			break;
		}
	}
	
	/**
	 * Forwards each result to the SSO handler registered for its request code; codes with no
	 * handler are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMSsoHandler ssoHandler =
                 shareService .getConfig().getSsoHandler(requestCode);
         if(ssoHandler != null){
        	 ssoHandler.authorizeCallBack(requestCode, resultCode, data);
         }
	}
	/**
	 * Item 0, the back button, is the only header item enabled.
	 */
	@Override
	public void onHeadItemClick(int itemType) {
		switch (itemType){
		case 0:
			finish();
			break;
		}
	}
}
