/*
 * Runs on the Handler's thread and turns the messages posted by sendError and sendSuccess into
 * calls on the caller's ResponseCallback. An error with code 401 also opens the login dialog,
 * after onFailure has run.
 */
package com.meldarex.meijia.api;

import android.os.Handler;
import android.os.Message;

import com.meldarex.meijia.api.BaseRequest.ResponseCallback;

class ResponseDispatcher implements Handler.Callback {
	final BaseRequest owner;

	ResponseDispatcher(BaseRequest owner, ResponseCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	private final ResponseCallback callback;

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case -1:
			int errCode = msg.arg1;
			String errMsg = (String) msg.obj;
			callback.onFailure(errCode, errMsg);
			// 验证失败，提示重新登录
			if (msg.arg1 == 401) {
				owner.showLoginDialog();
			}
			break;
		case 1:
			callback.onSuccess(msg.obj);
			break;
		}
		// Returning false lets the Handler's own handleMessage run after this one.
		return false;
	}

}
