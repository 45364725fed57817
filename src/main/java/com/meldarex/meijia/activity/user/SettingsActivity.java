/*
 * Settings screen whose rows open the feedback and about screens, clear the cache, open the store
 * page, share the app, check for updates and log out. A single onClick switch on the view id
 * routes every row, with a fresh Intent made per click. Logging out first shows a confirm dialog
 * built from a shared layout and kept in a field so its buttons can dismiss it. onActivityResult
 * forwards results to the share service's SSO handler.
 */
package com.meldarex.meijia.activity.user;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.umeng.socialize.controller.UMSocialService;
import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.activity.LoginActivity;
import com.meldarex.meijia.manager.VersionChecker;
import com.meldarex.meijia.util.CacheUtil;
import com.meldarex.meijia.util.ToastUtils;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.LoadingDialog;
import com.meldarex.meijia.widget.ShareDialog;

/**
 * 设置-主界面
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener,CustomHeadLayout.OnHeadClickListener {

	/**
	 * Set to this activity in onCreate; used when building intents, dialogs and the version
	 * checker.
	 */
	Context context;

	/** 是否退出登录对话框 */
	LoadingDialog logoutDialog;

	TextView titleView;

	/** 是否清除缓存对话框 */
	LoadingDialog clearCacheDialog;
	
	/** 友盟分享的服务 */
	private UMSocialService shareService = com.umeng.socialize.controller.UMServiceFactory.getUMSocialService("com.umeng.share");
	

	/**
	 * Activity初始化
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		context = this;
		initViews();
	}
	
	/**
	 * 初始化页面
	 */
	private void initViews(){
		CustomHeadLayout customHeadLayout = (CustomHeadLayout) findViewById(R.id.settingsLayout);
		customHeadLayout.setMidLeftText("设置", false);
		customHeadLayout.setClickListeners(true, false, false, false, false);
		customHeadLayout.setOnHeadClickListener(this);
		// 添加点击的监听
		findViewById(R.id.feedbackLayout).setOnClickListener(this);
		findViewById(R.id.wipecacheLayout).setOnClickListener(this);
		findViewById(R.id.scoreLayout).setOnClickListener(this);
		findViewById(R.id.aboutLayout).setOnClickListener(this);
		findViewById(R.id.shareLayout).setOnClickListener(this);
		findViewById(R.id.versionLayout).setOnClickListener(this);
		findViewById(R.id.logoutLayout).setOnClickListener(this);
	}

	/**
	 * 触发点击事件
	 */
	@Override
	public void onClick(View v) {
		// Used by the feedback and about cases; the score case replaces it with its own view
		// intent.
		Intent intent = new Intent();
		switch (v.getId()) {
		// 反馈
		case R.id.feedbackLayout:
			intent.setClass(context, FeedbackActivity.class);
			startActivity(intent);
			break;
		// 清除缓存
		case R.id.wipecacheLayout:
			// The cache is cleared at once without a confirm dialog, and only a toast reports it.
			CacheUtil.clearCache(getApplicationContext());
			ToastUtils.showToast("已清除缓存");
			break;
		// 给个好评
		case R.id.scoreLayout:
			// Opens the store page for this package. If no app handles market: URIs, a toast says so.
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			intent = new Intent(Intent.ACTION_VIEW, uri);
			// The new-task flag opens the store page in its own task instead of on top of this
			// one.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				ToastUtils.showToast("未找到应用市场");
			}
			break;
		// 关于
		case R.id.aboutLayout:
			intent.setClass(context, AboutActivity.class);
			startActivity(intent);
			break;
		// 分享给好友
		case R.id.shareLayout:
			// Passes the share service, a title, a slogan and the APP_LOADURL string resource to
			// ShareDialog.
			new ShareDialog(this,this.shareService,"乐居宝","找专业设计师,就是乐居宝",null,getResources().getString(R.string.APP_LOADURL),false)
			.show();
			break;
		// 版本更新
		case R.id.versionLayout:
			checkVersion();
			break;
		// 退出登录
		case R.id.logoutLayout:
			showLogoutDialog();
			break;
		}

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	      /** SSO授权回调 */
		com.umeng.socialize.sso.UMSsoHandler ssoHandler = this.shareService.getConfig().getSsoHandler(requestCode);
	    // The share service created once per activity is asked for a handler by request code; a
	    // null result leaves other activity results alone.
	    if(ssoHandler != null){
	       ssoHandler.authorizeCallBack(requestCode, resultCode, data);
	    }
	}

	/**
	 * 检查版本更新状态
	 */
	private void checkVersion() {

		// A new checker is made on every tap, and checkUpdate receives true and this activity.
		VersionChecker checker = new VersionChecker(context);
		checker.checkUpdate(true, this);
	}

	/**
	 * 显示清除缓存对话框
	 */
	private void showClearCacheDialog() {
		// 弹出清除缓存询问对话框
		View view = getLayoutInflater().inflate(R.layout.view_addpictorial2,
				null);
		TextView title = (TextView) view.findViewById(R.id.title);
		title.setText("是否清除缓存?");
		Button btn_dialogCancle = (Button) view
				.findViewById(R.id.btn_dialogCancel);
		Button btn_dialogConfirm = (Button) view
				.findViewById(R.id.btn_dialogConfir);

		btn_dialogConfirm.setOnClickListener(new View.OnClickListener() {
			/** 点击"确定" */
			@Override
			public void onClick(View v) {
				// The size label in the cache row is set to 0KB before the cache is cleared,
				// without waiting for the result.
				View clearView = findViewById(R.id.wipecacheLayout);
				TextView size = (TextView) clearView.findViewById(R.id.size);
				size.setText("0KB");
				CacheUtil.clearCache(getApplicationContext());
				// Nulling the field after dismissal means a second tap does nothing and the next
				// call builds a fresh dialog.
				if (clearCacheDialog != null) {
					clearCacheDialog.dismiss();
					clearCacheDialog = null;
				}
			}
		});

		btn_dialogCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clearCacheDialog != null) {
					clearCacheDialog.dismiss();
					clearCacheDialog = null;
				}
			}
		});

		// The field is assigned before show, so both button handlers above find the dialog when
		// tapped.
		clearCacheDialog = new LoadingDialog(context, R.style.MyDialog, view);
		clearCacheDialog.setContentView(view);
		clearCacheDialog.show();
	}

	/**
	 * 显示退出登录对话框
	 */
	public void showLogoutDialog() {

		// 弹出确定离开询问对话框
		View view = getLayoutInflater().inflate(R.layout.view_addpictorial2,
				null);
		TextView title = (TextView) view.findViewById(R.id.title);
		title.setText("确定要退出账号吗？");
		Button btn_dialogCancle = (Button) view
				.findViewById(R.id.btn_dialogCancel);
		Button btn_dialogConfirm = (Button) view
				.findViewById(R.id.btn_dialogConfir);

		btn_dialogConfirm.setOnClickListener(new View.OnClickListener() {
			/** 点击"确定" */
			@Override
			public void onClick(View v) {
				// Logout runs before the login screen starts. This activity is not finished here;
				// the login screen closes it once it has slid in.
				app.logout();
				Intent intent = new Intent(SettingsActivity.this, LoginActivity.class);
				startActivity(intent);
				// The field is not nulled here, so it keeps the dismissed dialog until the next
				// showLogoutDialog call replaces it.
				if (logoutDialog != null) {
					logoutDialog.dismiss();
				}
			}
		});

		btn_dialogCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (logoutDialog != null) {
					logoutDialog.dismiss();
				}
			}
		});

		// Each call inflates a new view and dialog, replacing whatever the field held before.
		logoutDialog = new LoadingDialog(context, R.style.MyDialog, view);
		logoutDialog.setContentView(view);
		logoutDialog.show();
	}

	@Override
	public void onHeadItemClick(int index) {
		// Index 0 is the header's left item, the only clickable one set in initViews.
		switch (index) {
		case 0:// 点击退出
			finish();
			break;
		}
	}
}
