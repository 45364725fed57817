// Stand-in for android-async-http's PersistentCookieStore (com.loopj.android.http, 1.4.6): cookies are
// kept in memory and in SharedPreferences, so a session survives across calls and restarts.
package com.loopj.android.http;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

public class PersistentCookieStore implements CookieStore {

	private static final String PREFS = "http_cookie_store";
	private final SharedPreferences prefs;
	private final Map<String, Cookie> cookies = new LinkedHashMap<String, Cookie>();

	public PersistentCookieStore(Context context) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
			Cookie c = decode(String.valueOf(e.getValue()));
			if (c != null) {
				cookies.put(e.getKey(), c);
			}
		}
		clearExpired(new Date());
	}

	@Override
	public synchronized void addCookie(Cookie cookie) {
		// A null cookie is ignored here; the library's store reads its name first and throws a
		// NullPointerException.
		if (cookie == null) {
			return;
		}
		String key = cookie.getName() + "@" + cookie.getDomain() + cookie.getPath();
		if (cookie.isExpired(new Date())) {
			cookies.remove(key);
			prefs.edit().remove(key).commit();
		} else {
			cookies.put(key, cookie);
			prefs.edit().putString(key, encode(cookie)).commit();
		}
	}

	@Override
	public synchronized List<Cookie> getCookies() {
		return new ArrayList<Cookie>(cookies.values());
	}

	@Override
	public synchronized boolean clearExpired(Date date) {
		boolean removed = false;
		SharedPreferences.Editor editor = prefs.edit();
		for (String key : new ArrayList<String>(cookies.keySet())) {
			if (cookies.get(key).isExpired(date)) {
				cookies.remove(key);
				editor.remove(key);
				removed = true;
			}
		}
		editor.commit();
		return removed;
	}

	@Override
	public synchronized void clear() {
		cookies.clear();
		prefs.edit().clear().commit();
	}

	/**
	 * Keeps only name, value, domain, path, expiry and secure flag as tab-separated text; the
	 * library stores a serialized object that also keeps comment and version.
	 */
	private static String encode(Cookie c) {
		return esc(c.getName()) + "\t" + esc(c.getValue()) + "\t" + esc(c.getDomain()) + "\t"
				+ esc(c.getPath()) + "\t" + (c.getExpiryDate() == null ? "" : c.getExpiryDate().getTime())
				+ "\t" + c.isSecure();
	}

	private static Cookie decode(String s) {
		String[] f = s.split("\t", -1);
		if (f.length < 6) {
			return null;
		}
		BasicClientCookie c = new BasicClientCookie(unesc(f[0]), unesc(f[1]));
		c.setDomain(unesc(f[2]));
		c.setPath(unesc(f[3]));
		if (f[4].length() > 0) {
			c.setExpiryDate(new Date(Long.parseLong(f[4])));
		}
		c.setSecure(Boolean.parseBoolean(f[5]));
		return c;
	}

	private static String esc(String s) {
		return s == null ? "" : "=" + s.replace("\\", "\\\\").replace("\t", "\\t");
	}

	private static String unesc(String s) {
		if (!s.startsWith("=")) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 1; i < s.length(); i++) {
			char ch = s.charAt(i);
			if (ch == '\\' && i + 1 < s.length()) {
				ch = s.charAt(++i);
				sb.append(ch == 't' ? '\t' : ch);
			} else {
				sb.append(ch);
			}
		}
		return sb.toString();
	}
}
