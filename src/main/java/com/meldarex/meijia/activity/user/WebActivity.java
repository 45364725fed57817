/*
 * Shows one web page in a WebView, with the header title and URL read from the "title" and "url"
 * intent extras. JavaScript is enabled, and every link loads inside the same WebView. A progress
 * bar replaces the page until loading reaches 100. The header's left item closes the screen.
 */
package com.meldarex.meijia.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.widget.CustomHeadLayout;

public class WebActivity extends Activity implements CustomHeadLayout.OnHeadClickListener{
	
	/** WebView控件*/
	private WebView webView;
	
	/** 进度条 */
	private ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化视图
		setContentView(R.layout.activity_service_specification);
		initWebView();
	}
	
	/**
	 * 初始化WebView;
	 */
	private void initWebView() {
		// 获取传递过来的值
		String title = null;
		String url = null;
		Intent intent = getIntent();
		// Without an intent both values stay null, and loadUrl then receives a null URL.
		if(intent != null) {
			title = intent.getStringExtra("title");
			url = intent.getStringExtra("url");
		}
		
		CustomHeadLayout customHead = (CustomHeadLayout) findViewById(R.id.topLayout);
		customHead.setClickListeners(true, false, false, false, false);
		customHead.setMidLeftText(title, false);
		customHead.setOnHeadClickListener(this);

		webView = (WebView) findViewById(R.id.web);// 找到对应的视图
		progressBar = (ProgressBar) findViewById(R.id.pb_loading);
		
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// Overview mode loads pages zoomed out so their width fits the screen.
		settings.setLoadWithOverviewMode(true); // 是否概览模式加载
		// 给webView设置监听事件
		webView.setWebViewClient(new UrlWebViewClient());
		
		webView.setWebChromeClient(new ProgressChromeClient());
		webView.loadUrl(url);
	}
	

		
	/**
	 * 自定义的WebView-Client
	 */
	private class UrlWebViewClient extends WebViewClient {
	       @Override
	       public boolean shouldOverrideUrlLoading(WebView view, String url) {
	           // Loading the URL here and returning true keeps navigation inside this WebView
	           // instead of passing links to another app.
	           view.loadUrl(url);
	           return true;
	       }
	}
	
	 /**
	  * 自定义的WebChromeClient
	  */
	public class ProgressChromeClient extends WebChromeClient {

		// 向activity展示进度情况。
		@Override
		public void onProgressChanged(WebView view, int newProgress) {

			// The page is visible only at 100; any lower value, including one from a later link,
			// hides it behind the progress bar again.
			if (newProgress == 100) {
				progressBar.setVisibility(View.GONE);
				webView.setVisibility(View.VISIBLE);
			} else {
				webView.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
			}

			super.onProgressChanged(view, newProgress);
		}

	}
	
	/**
	 * 顶部布局点击事件的监听
	 */
	@Override
	public void onHeadItemClick(int index) {
		switch (index) {
		case 0://左边1的点击事件
			finish();
			break;
		}
	}
}
