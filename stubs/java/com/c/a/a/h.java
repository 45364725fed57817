// Stand-in for the async HTTP library's base response handler (obfuscated name "h"): the client
// hands it the finished reply (or the failure) on the main thread.
package com.c.a.a;

import org.apache.http.Header;

public abstract class h {

	/**
	 * Called on the main thread with the status, reply headers and body; error is null for a 2xx
	 * reply. statusCode is 0 when no reply came (connection failure).
	 */
	public abstract void onResponse(int statusCode, Header[] headers, byte[] body, Throwable error);
}
