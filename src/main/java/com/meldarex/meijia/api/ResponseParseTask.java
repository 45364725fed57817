/*
 * Runs on the executor and turns one response body into either a bean or an error code, which it
 * posts to handler. Empty text gives -2, a body that fails to parse gives 400, body status 200
 * gives success, 401 takes the login path, and any other status is sent with the bean's own
 * message.
 */
package com.meldarex.meijia.api;

import android.os.Handler;
import android.text.TextUtils;

import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.JsonParser;

class ResponseParseTask implements Runnable {

	final HttpResponseHandler responseHandler;
	private final Handler handler;
	private final String json;
	private final String beanName;
	private final int cacheMode;

	ResponseParseTask(final HttpResponseHandler responseHandler, final String json, final Handler handler, final String beanName, final int cacheMode) {
		this.responseHandler = responseHandler;
		this.json = json;
		this.handler = handler;
		this.beanName = beanName;
		this.cacheMode = cacheMode;
	}

	@Override
	public void run() {
		if (TextUtils.isEmpty(json)) {
			responseHandler.base.sendError(handler, -2, BeanBase.getErrorMessage(-2));
			return;
		}

		BeanBase bean = JsonParser.parse(json, beanName);
		if (bean == null) {
			responseHandler.base.handleStatusCode(handler, 400);
			return;
		}

		final int status = bean.getStatus();
		if (status == 200) {
			// The raw text is saved under beanName only with cacheMode 1 and status 200, so failed
			// responses never replace cached data.
			if (cacheMode == 1) {
				responseHandler.base.cache.save(json, beanName);
			}
			responseHandler.base.sendSuccess(handler, bean);
		} else if (status == 401) {
			responseHandler.base.handleStatusCode(handler, 401);
		} else {
			String errMsg = bean.getMessage();
			responseHandler.base.sendError(handler, status, errMsg);
		}
	}
}
