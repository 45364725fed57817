// Stand-in for the Umeng analytics SDK's agent (obfuscated name "f", same as MobclickAgent): page
// and session events are written to the log and kept in a short in-memory list; nothing is sent.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class f {

	private static final String TAG = "Analytics";
	private static final int MAX_EVENTS = 200;
	private static final List<String> EVENTS = new ArrayList<String>();
	private static volatile boolean debug;
	private static volatile boolean catchErrors = true;

	/** Debug mode (events also go to the log). */
	public static void e(boolean enabled) {
		debug = enabled;
	}

	/** Whether uncaught errors are reported. */
	public static void d(boolean enabled) {
		catchErrors = enabled;
	}

	/** Updates the online configuration (there is none here). */
	public static void d(Context context) {
		record("config " + name(context));
	}

	/** Session pauses in this context. */
	public static void a(Context context) {
		record("pause " + name(context));
	}

	/** Session resumes in this context. */
	public static void b(Context context) {
		record("resume " + name(context));
	}

	/** A page starts. */
	public static void a(String page) {
		record("pageStart " + page);
	}

	/** A page ends. */
	public static void b(String page) {
		record("pageEnd " + page);
	}

	/** The recorded events, oldest first. */
	public static List<String> getEvents() {
		synchronized (EVENTS) {
			return new ArrayList<String>(EVENTS);
		}
	}

	private static String name(Context context) {
		return context == null ? "null" : context.getClass().getName();
	}

	private static void record(String event) {
		synchronized (EVENTS) {
			if (EVENTS.size() >= MAX_EVENTS) {
				EVENTS.remove(0);
			}
			EVENTS.add(event);
		}
		if (debug) {
			Log.d(TAG, event);
		}
	}
}
