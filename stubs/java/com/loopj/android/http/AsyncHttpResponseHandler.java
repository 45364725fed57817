// Stand-in for android-async-http's AsyncHttpResponseHandler (com.loopj.android.http, 1.4.6): the
// client hands it the finished reply (or the failure) on the main thread.
package com.loopj.android.http;

import org.apache.http.Header;

public abstract class AsyncHttpResponseHandler {

	/**
	 * Called on the main thread with the status, reply headers and body; error is null for a 2xx
	 * reply. statusCode is 0 when no reply came (connection failure).
	 */
	public abstract void onResponse(int statusCode, Header[] headers, byte[] body, Throwable error);
}
