/*
 * Base for API request classes. get and post send each request through one shared AsyncHttpClient,
 * and wrap the caller's ResponseCallback in a Handler backed by ResponseDispatcher plus an
 * HttpResponseHandler. ResponseParseTask parses successful bodies on the executor and reports back
 * through sendSuccess or sendError as Handler messages, so callbacks run on the thread that made
 * the request. init must run before any request, since it sets the cookie store, the statistics
 * header and the cache that parsing uses. A 401 result opens a login dialog on the activity given
 * to setActivity.
 */
package com.meldarex.meijia.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;

import cn.mjbang.enterprise.R;

import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.meldarex.meijia.MyApp;
import com.meldarex.meijia.manager.UserPreferenceManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseRequest {
	static final String TAG = BaseRequest.class.getSimpleName();
	protected Activity activity;
	AlertDialog dialog;
	/** The activity that the login dialog was built for. */
	private Activity dialogActivity;
	protected MyApp app;
	protected UserPreferenceManager manager;
	JsonFileCache cache;
	/**
	 * Shared by every request from this instance; parse tasks run here so JSON parsing stays off
	 * the thread that delivers responses.
	 */
	ExecutorService executor = Executors.newCachedThreadPool();
	private AsyncHttpClient client = new AsyncHttpClient();

	/**
	 * ResponseDispatcher matches on the literal values -1 and 1, so changing these codes needs the
	 * same change there.
	 */
	private static final int WHAT_ERROR = -1;
	private static final int WHAT_SUCCESS = 1;
	private static final int WHAT_DATA = 1;
	
	protected BaseRequest(){
	}
	
	public void setRetryEnabled(boolean retry) {
		client.cancelAllRequests(true);
	}
	
	/**
	 * The Handler binds to the Looper of the calling thread, so get and post must be called from a
	 * thread that has one, normally the main thread; the callback then runs on that thread.
	 */
	private Handler createHandler(final ResponseCallback callback) {
		return new Handler(new ResponseDispatcher(this, callback));
	}
	
	private AsyncHttpResponseHandler createResponseHandler(final int cacheMode, final Handler handler, final String tempClass) {
		return new HttpResponseHandler(this, handler, tempClass, cacheMode);
	}
	
	/**
	 * 初始化参数
	 * @param app
	 */
	public void init(MyApp app) {
		this.app = app;
		manager = UserPreferenceManager.getInstance();
		cache = JsonFileCache.getInstance(app);
		// Cookies are kept in app storage, so session cookies outlive the process and go out with
		// every later request.
		PersistentCookieStore httpcfg = new PersistentCookieStore(this.app);
		client.addHeader("statistics", this.app.buildSignedQuery());
		client.setCookieStore(httpcfg);
	}
	
	/**
	 * 发起GET请求
	 * @param url
	 * @param params
	 * @param callback
	 * @param beanClass
	 */
	protected void get(String url, RequestParams params, ResponseCallback callback, String beanClass) {
		get(url, params, callback, beanClass, -1);
	}
	
	/**
	 * 发起GET请求
	 * @param url
	 * @param params
	 * @param callback
	 * @param beanClass
	 * @param cacheMode 为1时把响应保存到文件缓存
	 */
	protected void get(String url, RequestParams params, ResponseCallback callback, String beanClass, int cacheMode) {
		Log.i(TAG, "GET URL:\n" + url);
		Log.i(TAG, "PARAMS:\n" + params.toString());
		// This flag stays set on the shared client, so it also applies to every later request this
		// instance sends.
		client.setURLEncodingEnabled(false);
		client.get(url, params, createResponseHandler(cacheMode, createHandler(callback), beanClass));
	}
	
	/**
	 * 发起POST请求
	 * @param url
	 * @param params
	 * @param callback
	 * @param beanClass
	 */
	protected void post(String url, RequestParams params, ResponseCallback callback, String beanClass) {
		post(url, params, callback, beanClass, -1);
	}
	
	/**
	 * 发起POST请求
	 * @param url
	 * @param params
	 * @param callback
	 * @param beanClass
	 * @param cacheMode 为1时把响应保存到文件缓存
	 */
	protected void post(String url, RequestParams params, ResponseCallback callback, String beanClass, int cacheMode) {
		Log.i(TAG, "POST URL:\n" + url);
		Log.i(TAG, "PARAMS:\n" + params.toString());
		client.post(url, params, createResponseHandler(cacheMode, createHandler(callback), beanClass));
	}
	
	/**
	 * Forwards the code and a message chosen by code to sendError; codes outside the listed cases
	 * keep the initial message. ResponseParseTask calls it with 400 for a body that fails to parse
	 * and with 401 for a body whose status is 401.
	 */
	void handleStatusCode(Handler handler, int statusCode) {
		String errMsg = "";
		switch (statusCode) {
		case 400:
			errMsg = "";
			break;
		case 401:
			errMsg = "";
			break;
		case -2:
			errMsg = "";
			break;
		case -1:
			errMsg = "";
			break;
		}

		sendError(handler, statusCode, errMsg);
	}
	
	/**
	 * Does nothing when handler is null; otherwise posts a WHAT_ERROR message with the code in
	 * arg1 and the text in obj, which ResponseDispatcher turns into onFailure.
	 */
	void sendError(Handler handler, int errCode, String errMsg) {
		if (handler != null) {
			Log.e(TAG, "errCode=" + errCode + ", errMsg=" + errMsg);
			Message msg = handler.obtainMessage();
			msg.what = WHAT_ERROR;
			msg.arg1 = errCode;
			msg.obj = errMsg;
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * The parsed bean travels as obj and reaches onSuccess unchanged.
	 */
	void sendSuccess(Handler handler, Object object) {
		if (handler != null) {
			Message msg = handler.obtainMessage();
			msg.what = WHAT_SUCCESS;
			msg.obj = object;
			handler.sendMessage(msg);
		}
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}
	
	void showLoginDialog() {
		// A dialog belongs to the window of the activity it was built with, so it is rebuilt
		// whenever setActivity has switched activities; activity must be non-null by the time a
		// 401 arrives.
		if (dialog == null || dialogActivity != activity) {
			dialogActivity = activity;
			dialog = (new AlertDialog.Builder(activity).create());
		}
		dialog.setCancelable(false);
		dialog.show();
		// The content view is set after show() because an AlertDialog lays out its own content
		// when first shown and would replace a view set earlier.
		Window window = dialog.getWindow();
		window.setContentView(R.layout.my_dialog2);
		View btn_cancel = window.findViewById(R.id.btn_confir);
		// With the dialog not cancelable, this button is the only way this code closes it: the
		// click logs out and opens LoginActivity.
		btn_cancel.setOnClickListener(new LogoutClickListener(this));
	}
	
	public static interface ResponseCallback {
		public void onSuccess(Object response);
		public void onFailure(int errCode, String errMsg);
	}
	
}
