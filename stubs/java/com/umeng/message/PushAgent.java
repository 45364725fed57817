// Stand-in for the Umeng push SDK's PushAgent: registers with no server. The device token is made
// locally once (random) and kept in SharedPreferences; enabling push hands it to the register
// callback on the main thread.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {

	private static final String PREFS = "push_agent";
	private static final String KEY_TOKEN = "device_token";
	private static final String KEY_ENABLED = "enabled";
	private static PushAgent instance;

	final Context appContext;
	private final SharedPreferences prefs;

	PushAgent(Context context) {
		appContext = appOf(context);
		prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	private static Context appOf(Context context) {
		return context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static synchronized PushAgent getInstance(Context context) {
		return shared(context);
	}

	static synchronized PushAgent shared(Context context) {
		if (instance == null || instance.appContext != appOf(context)) {
			instance = new PushAgent(context);
		}
		return instance;
	}

	/** Turns push on and registers; the callback (may be null) gets the device token. */
	public void enable(final IUmengRegisterCallback callback) {
		prefs.edit().putBoolean(KEY_ENABLED, true).commit();
		final String token = getRegistrationId();
		if (callback != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					callback.onRegistered(token);
				}
			});
		}
	}

	public void disable() {
		prefs.edit().putBoolean(KEY_ENABLED, false).commit();
	}

	public boolean isEnabled() {
		return prefs.getBoolean(KEY_ENABLED, false);
	}

	public boolean isRegistered() {
		return prefs.getString(KEY_TOKEN, null) != null;
	}

	/** The device token, made on first use. */
	public synchronized String getRegistrationId() {
		String token = prefs.getString(KEY_TOKEN, null);
		if (token == null) {
			token = (UUID.randomUUID().toString() + UUID.randomUUID().toString()).replace("-", "").substring(0, 44);
			prefs.edit().putString(KEY_TOKEN, token).commit();
		}
		return token;
	}
}
