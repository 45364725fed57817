/*
 * In-app browser that loads the url extra in a WebView with JavaScript enabled. Link taps stay
 * inside the view, and the back key steps through page history before leaving. The title extra
 * replaces the default header text when it is not empty. A progress bar takes the page's place
 * until loading reports 100 percent, and then the page is shown.
 */
package com.meldarex.meijia.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.widget.CustomHeadLayout;

/**
 * 网页浏览界面
 *
 */
public class WebActivity extends BaseActivity implements CustomHeadLayout.OnHeadClickListener{
	private ProgressBar progressBar;
	private WebView webView;
	private String title,url;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		initViews();
	}
	
	private void initViews() {
		// No default url is supplied when the extra is missing.
		title = getIntent().getStringExtra("title");
		url = getIntent().getStringExtra("url");
		CustomHeadLayout headLayout = (CustomHeadLayout)findViewById(R.id.topLayout);
		// Default header text, replaced below when a non-empty title extra is present.
		headLayout.setMidLeftText("示例应用",false);
		headLayout.setClickListeners(true,false,false,false,false);
		headLayout.setOnHeadClickListener(this);
		if(!TextUtils.isEmpty(title)){
			headLayout.setMidLeftText(title, false);
		}
		progressBar = (ProgressBar)findViewById(R.id.pb_loading);
		webView = (WebView)findViewById(R.id.wv_banner);
		loadPage();
	}
	
	
	@SuppressLint("SetJavaScriptEnabled")
	private void loadPage() {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// The clients are set before loadUrl, so the first load already reports progress and keeps
		// its links in this view.
		webView.setWebViewClient(new WebViewLinkClient());
		webView.setWebChromeClient(new ProgressChromeClient());
		webView.loadUrl(url);
	}
	
	/**
	 * 代替系统的back处理网页回退
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is intercepted, and only while history exists; on the first page the
		// normal back handling closes the activity.
		if((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	private class WebViewLinkClient extends WebViewClient {
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loads every requested url in this same view and returns true, so no outside browser
			// is opened.
			view.loadUrl(url);
			return true;
		}
	}
	
	public class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			Log.e("progress", newProgress+"");
			// Any value below 100 hides the page and shows the bar, so the page disappears again
			// while a new navigation loads.
			if(newProgress == 100) {
				progressBar.setVisibility(View.GONE);
				webView.setVisibility(View.VISIBLE);
			} else {
				webView.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
			}
			super.onProgressChanged(view, newProgress);
		}
	}
	
	@Override
	public void onHeadItemClick(int viewId) {
		switch (viewId) {
		// Id 0 is the only handled header item; it closes the screen directly and skips web
		// history.
		case 0:
			finish();
			break;
		}
	}

}
