/*
 * Receives the async client's result for one request. Failures go straight to sendError with the
 * HTTP status. Successful bodies are logged and handed to a ResponseParseTask on the shared
 * executor. beanName and cacheMode pass through untouched to that task.
 */
package com.meldarex.meijia.api;

import android.os.Handler;
import android.util.Log;

import com.loopj.android.http.TextHttpResponseHandler;
import com.meldarex.meijia.util.ViewUtils;

import org.apache.http.Header;

class HttpResponseHandler extends TextHttpResponseHandler {
	
	final BaseRequest base;
	private final Handler handler;
	private final String beanName;
	private final int cacheMode;
	
	HttpResponseHandler(final BaseRequest base, final Handler handler, final String beanName, final int cacheMode) {
		this.base = base;
		this.handler = handler;
		this.beanName = beanName;
		this.cacheMode = cacheMode;
	}
	
	@Override
	public void onFailure(final int statusCode, final Header[] headers, final String responseString, final Throwable throwable) {
		Log.e(BaseRequest.TAG, "onFailure(): statusCode=" + statusCode + ", responseString=" + responseString);
		Log.e(BaseRequest.TAG, "throwable:");
		Log.e(BaseRequest.TAG, "" + throwable);

		String errMsg = String.format("", statusCode);
		// For these statuses the server's body text becomes the message the callback sees; a 401
		// here also makes ResponseDispatcher show the login dialog, because the HTTP status
		// becomes the error code.
		if (statusCode == 400 || statusCode == 401 || statusCode == 402 || statusCode == 403 || statusCode == 410) {
			errMsg = responseString;
		}
		base.sendError(handler, statusCode, errMsg);
	}
	
	@Override
	public void onSuccess(final int statusCode, final Header[] headers, final String responseString) {
		Log.d(BaseRequest.TAG, "onSuccess(): statusCode=" + statusCode);
		Log.d(BaseRequest.TAG, "responseString:");
		// 把服务器返回的响应按4000字符分段输出到日志
		for(String str : ViewUtils.splitString(responseString, 4000)) {
			Log.d(BaseRequest.TAG, str);
		}
		// Parsing runs off the delivering thread, and the task posts its result back through
		// handler.
		base.executor.execute(new ResponseParseTask(this, responseString, handler, beanName, cacheMode));
	}
	
	
}
