package com.meldarex.meijia.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers, across launches, the app version whose guide was last seen and whether the next
 * launch still counts as a first launch. init(Context) must run before any other call.
 */
public class AppStateManager {

	private static final String PREFS_NAME = "app_state";
	private static final String KEY_VERSION = "version";
	private static final String KEY_FIRST_LAUNCH = "first_launch";

	private static AppStateManager instance;

	private SharedPreferences prefs;

	public static AppStateManager getInstance() {
		if (instance == null) {
			instance = new AppStateManager();
		}
		return instance;
	}

	private AppStateManager() {
	}

	public void init(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Saves the version code the guide was shown for.
	 */
	public void setState(int versionCode) {
		prefs.edit().putInt(KEY_VERSION, versionCode).commit();
	}

	/**
	 * The saved version code; 0 before any was saved.
	 */
	public int getSavedVersion() {
		return prefs.getInt(KEY_VERSION, 0);
	}

	/**
	 * false once the guide has been seen.
	 */
	public void setEnabled(boolean firstLaunch) {
		prefs.edit().putBoolean(KEY_FIRST_LAUNCH, firstLaunch).commit();
	}

	public boolean isFirstLaunch() {
		return prefs.getBoolean(KEY_FIRST_LAUNCH, true);
	}
}
