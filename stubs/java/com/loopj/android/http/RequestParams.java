// Stand-in for android-async-http's RequestParams (com.loopj.android.http, 1.4.6): the keys and
// values a request carries; toString() gives them url-encoded as a query string.
package com.loopj.android.http;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {

	final Map<String, String> values = new LinkedHashMap<String, String>();
	final Map<String, File> files = new LinkedHashMap<String, File>();

	public RequestParams() {
	}

	/** Puts a text value; a null value is left out. */
	public void put(String key, String value) {
		if (key != null && value != null) {
			values.put(key, value);
		}
	}

	/** Puts any value by its text form; a null value is left out, a File goes with the files. */
	public void put(String key, Object value) {
		if (value instanceof File) {
			files.put(key, (File) value);
		} else if (value != null) {
			put(key, String.valueOf(value));
		}
	}

	/** Puts a file to upload; the file must exist. */
	public void put(String key, File file) throws FileNotFoundException {
		if (file == null || !file.isFile()) {
			throw new FileNotFoundException(String.valueOf(file));
		}
		files.put(key, file);
	}

	boolean hasFiles() {
		return !files.isEmpty();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : values.entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(encode(e.getKey())).append('=').append(encode(e.getValue()));
		}
		return sb.toString();
	}

	static String encode(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
