// Stand-in for the async HTTP library's text response handler (obfuscated name "au"): decodes the
// reply body as text and calls a(status, headers, text) on success or a(status, headers, text,
// throwable) on failure.
package com.c.a.a;

import java.nio.charset.Charset;

import org.apache.http.Header;

public abstract class au extends h {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	/** Success (2xx): status, reply headers and the body as text. */
	public abstract void a(int statusCode, Header[] headers, String responseString);

	/** Failure: status (0 when no reply), reply headers, body text (may be null) and the cause. */
	public abstract void a(int statusCode, Header[] headers, String responseString, Throwable throwable);

	@Override
	public void onResponse(int statusCode, Header[] headers, byte[] body, Throwable error) {
		String text = body == null ? null : new String(body, UTF8);
		if (error == null) {
			a(statusCode, headers, text);
		} else {
			a(statusCode, headers, text, error);
		}
	}
}
