// Stand-in for android-async-http's TextHttpResponseHandler (com.loopj.android.http, 1.4.6): decodes
// the reply body as text and calls onSuccess(status, headers, text) or onFailure(status, headers,
// text, throwable).
package com.loopj.android.http;

import java.nio.charset.Charset;

import org.apache.http.Header;

public abstract class TextHttpResponseHandler extends AsyncHttpResponseHandler {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	/** Success (2xx): status, reply headers and the body as text. */
	public abstract void onSuccess(int statusCode, Header[] headers, String responseString);

	/** Failure: status (0 when no reply), reply headers, body text (may be null) and the cause. */
	public abstract void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable);

	@Override
	public void onResponse(int statusCode, Header[] headers, byte[] body, Throwable error) {
		String text = body == null ? null : new String(body, UTF8);
		if (error == null) {
			onSuccess(statusCode, headers, text);
		} else {
			onFailure(statusCode, headers, text, error);
		}
	}
}
