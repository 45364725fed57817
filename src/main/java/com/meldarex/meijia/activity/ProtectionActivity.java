/*
 * Shows the decoration-protection page, where the "decoration_secured" intent extra decides
 * whether the apply button offers to open or to cancel the service. The page also loads an
 * introduction web page into an embedded WebView. A button click opens a confirmation dialog whose
 * listener is built from this activity. requestStatus shows a loading dialog and sends the request
 * to the data service with a callback that holds this activity. While a page loads, the progress
 * bar and the WebView swap visibility, and header position 0 closes the activity.
 */
package com.meldarex.meijia.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.bean.XBeanLoginUserInfo;
import com.meldarex.meijia.util.DialogUtils;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.widget.CustomHeadLayout;

/**
 * 装修保页面  
 *
 */
public class ProtectionActivity extends BaseActivity implements View.OnClickListener, CustomHeadLayout.OnHeadClickListener {

	XBeanLoginUserInfo userInfo;
	private String decorationSecured;
	boolean isInsured;
	Button applyButton;
	private ProgressBar progressBar;
	private WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zxprotection);

		userInfo = userManager.getLoginUserInfo();
		decorationSecured = getIntent().getStringExtra("decoration_secured");
		
		initViews();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initViews() {
		CustomHeadLayout topLayout = (CustomHeadLayout) findViewById(R.id.topLayout);
		topLayout.setClickListeners(true, false, false, false, false);
		topLayout.setMidLeftText("装修保", false);
		topLayout.setOnHeadClickListener(this);
		applyButton = (Button) findViewById(R.id.btn_apply);
		applyButton.setOnClickListener(this);
		
		// If the extra is neither "No" nor "Yes" (null included), isInsured stays false and the
		// button keeps its layout text, so a click takes the open-service path.
		if ("No".equals(decorationSecured)) {
			isInsured = false;
			applyButton.setText("开通装修保");
		} else if ("Yes".equals(decorationSecured)) {
			isInsured = true;
			applyButton.setText("取消装修保");
		}
		
		//加载装修保介绍网页
		webView = (WebView) findViewById(R.id.web);
		progressBar = (ProgressBar) findViewById(R.id.pb_loading);
		//支持js
		WebSettings settings = webView.getSettings();
		// JavaScript is turned on for the intro page, and the matching lint warning is suppressed
		// on this method.
		settings.setJavaScriptEnabled(true);
		// settings.setLoadWithOverviewMode(true)将图片调整到合适的webview大小
		settings.setLoadWithOverviewMode(true);
		//处理请求，不对跳转的界面进行处理，防止跳到系统浏览器进行访问
		webView.setWebViewClient(new LinkWebViewClient());
		//进度条
		webView.setWebChromeClient(new ProgressChromeClient());
		//加载网页
		webView.loadUrl("https://portal.example/zxb.html");
	}

	/*
	 * 显示加载框并提交装修保请求
	 */
	final void requestStatus() {

		LoadingDialog.show(this);
		
		dataService.toggleDecorationSecured(new ProtectionResultCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_apply: {
			// isInsured picks the dialog: a single-button cancel confirmation when insured,
			// otherwise a two-line terms dialog with "open now" and "not now" buttons.
			if (isInsured) {
				DialogUtils.showOneButtonDialog(this, "是否取消装修保", new ProtectionCloseListener(this));
			} else {
				DialogUtils.showTwoLineDialog(this, "开通装修保", "我已认真看过乐居通装修保的条款和内容，并愿意遵守规定", "备注：开通装修保能获得更多的业主信任哦", "立即开通", "暂不开通", new ProtectionCancelListener(this));
			}
		}
			break;
		}
	}

	@Override
	public void onHeadItemClick(int clickedPos) {
		switch (clickedPos) {
		case 0:
			finish();
			break;
		default:
			break;
		}
	}
	/**
	 * Loading the URL into the same view and returning true keeps link navigation inside this
	 * WebView instead of handing it to another app.
	 */
	private class LinkWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}
	/*网页显示进度条的实现*/
	public class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Any progress below 100 hides the page and shows the bar, so a page only appears once
			// fully loaded; following a link hides it again until that load reaches 100.
			if (newProgress == 100) {
				progressBar.setVisibility(View.GONE);//加载完网页进度条消失
				webView.setVisibility(View.VISIBLE);
			}else{
				webView.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);//开始加载时进度条出现
			} 
			super.onProgressChanged(view, newProgress);
		}
	}

}
