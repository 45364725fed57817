package com.meldarex.meijia.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version, read from the package manager.
 */
public class ContextUtils {

	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The version code; 0 when it cannot be read.
	 */
	public static int getState(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? 0 : info.versionCode;
	}

	/**
	 * The version name; "" when it cannot be read.
	 */
	public static String getVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null || info.versionName == null ? "" : info.versionName;
	}

	/**
	 * True when savedVersion is the installed version code.
	 */
	public static boolean isCurrentVersion(Context context, int savedVersion) {
		return savedVersion == getState(context);
	}
}
