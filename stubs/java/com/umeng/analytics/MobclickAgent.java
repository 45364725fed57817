// Stand-in for the Umeng analytics SDK's MobclickAgent: page and session events are written to the
// log and kept in a short in-memory list; nothing is sent. e(boolean) and d(boolean) keep the
// names the app calls them by: which MobclickAgent setters they are (setDebugMode,
// setCatchUncaughtExceptions, openActivityDurationTrack ...) is not established.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {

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
	public static void updateOnlineConfig(Context context) {
		record("config " + name(context));
	}

	/** Session pauses in this context. */
	public static void onPause(Context context) {
		record("pause " + name(context));
	}

	/** Session resumes in this context. */
	public static void onResume(Context context) {
		record("resume " + name(context));
	}

	/** A page starts. */
	public static void onPageStart(String page) {
		record("pageStart " + page);
	}

	/** A page ends. */
	public static void onPageEnd(String page) {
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
