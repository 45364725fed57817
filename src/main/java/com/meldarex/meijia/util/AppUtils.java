/*
 * Static helpers for the app: storage and cache-size checks, a relative-age label for timestamp
 * strings, killing this app's process, phone-number checking, refreshing the login and returning
 * to the main screen.
 */
package com.meldarex.meijia.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import com.meldarex.meijia.activity.MainActivity;
import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.manager.UserPreferenceManager;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class AppUtils {

	public static boolean isSdcardMounted() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	/**
	 * Parses a "yyyy-MM-dd HH:mm:ss" time and returns only the largest non-zero unit of its age,
	 * in days, hours or minutes; e.g. an age of 3,900,000 ms gives day 0, hour 1, minute 5 and so
	 * returns "1小时".
	 */
	public static String formatTimeAgo(String originTime) {
		SimpleDateFormat tempDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String datetime = "";
		long day = 0;
		long hour = 0;
		long minute = 0;
		try {
			java.util.Date date = tempDate.parse(originTime);
			long diff = new Date().getTime() - date.getTime();
			day = diff / (24 * 60 * 60 * 1000);
			hour = (diff / (60 * 60 * 1000) - day * 24);
			minute = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);

		} catch (ParseException e) {
		}
		if (day > 0) {
			datetime = day + "天";
		} else if (hour > 0) {
			datetime = hour + "小时";
		} else {
			datetime = minute + "分钟";
		}
		return datetime;
	}

	public static void killAppProcesses(Context context) {
		ActivityManager mActivityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> mList = mActivityManager
				.getRunningAppProcesses();
		String t_mainProcessName = context.getApplicationInfo().processName;
		// Only processes whose name equals this app's main process name are passed to
		// killBackgroundProcesses.
		for (ActivityManager.RunningAppProcessInfo mRunningProcess2 : mList) {
			String processName = mRunningProcess2.processName;

			if (processName.equals(t_mainProcessName)) {
				System.out.println("ApplicationInfo-->" + processName);

				mActivityManager.killBackgroundProcesses(processName);
				System.out.println("Killed -->" + "PID:" + mRunningProcess2.pid
						+ "--" + "ProcessName:" + processName);

			}
		}
	}

	/**
	 * Adds the sizes of the internal files dir, the cache dir and, on FROYO and later, the
	 * external cache dir, then formats the sum with FileSizeUtil.
	 */
	public static String getCacheSize(Context context) {
		File dir = context.getFilesDir();
		File file = context.getCacheDir();

		long dir_size = 0;
		long file_size = 0;
		long extCache_size = 0;

		dir_size += FileSizeUtil.getSize(dir);
		file_size += FileSizeUtil.getSize(file);

		// The external cache dir API needs FROYO, so older devices count internal storage only.
		if (isSdkAtLeast(Build.VERSION_CODES.FROYO)) {
			extCache_size += FileSizeUtil.getSize(StorageUtil.getExternalCacheDir(context));
		}
		long total_cache_size = dir_size + file_size + extCache_size;

		if (total_cache_size > 0) {

			String cache_string = FileSizeUtil.formatSize(total_cache_size);

			return cache_string;
		} else {
			return "0KB";
		}
	}

	public static boolean isSdkAtLeast(int sdk_int) {
		int sdk_version = Build.VERSION.SDK_INT;
		return sdk_version >= sdk_int;
	}

	/**
	 * Callback invoked when a user has been logged in successfully
	 */
	public interface SuccessCallback {
		void onSuccess();
	}

	/**
	 * Requests the login user info; on success saves it and invokes the
	 * callback, on failure logs out and opens the login screen.
	 */
	public static void requestLogin(final Activity activity,
			final UserPreferenceManager userInfo, final SuccessCallback callback) {
		MerchantApi.getInstance().authenticate(
				new LoginResultHandler(userInfo, callback, activity));
	}

	public static boolean isValidPhoneNumber(String phoneNumber) {
		// Accepts exactly 11 digits starting with 1, e.g. "13800000000"; spaces, a leading + or a
		// twelfth digit fail the match.
		String regEx = "^((1))\\d{10}$";
		return Pattern.compile(regEx).matcher(phoneNumber).matches();
	}

	public static void backToMain(Activity activity) {
		// A null or finishing activity is left alone, so no screen is started from one that is
		// closing.
		if (activity == null || activity.isFinishing())
			return;

		Intent in = new Intent();
		in.setClass(activity, MainActivity.class);
		activity.startActivity(in);
		// Finishing the caller after starting MainActivity removes it from the back stack.
		activity.finish();
	}
}
