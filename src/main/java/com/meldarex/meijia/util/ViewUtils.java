/*
 * Static UI helpers used across screens: reading the class name of the top activity, showing and
 * hiding the soft keyboard, cutting a string into fixed-length pieces, stopping an XListView2's
 * refresh and load-more, and lenient number parsing. Each parser turns any failure into 0.
 */
package com.meldarex.meijia.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.meldarex.meijia.widget.XListView2;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面工具类
 */
public class ViewUtils {

	/**
	 * 获取当前显示的activity
	 * 
	 * @param am
	 * @return
	 */
	public static String getTopActivityName(ActivityManager am) {
		// Asks for only the single most recent task; get(0) throws if the returned list is empty.
		List<RunningTaskInfo> runningTaskList = am.getRunningTasks(1);
		RunningTaskInfo runningTaskInfo = runningTaskList.get(0);
		ComponentName cn = runningTaskInfo.topActivity;
		return cn.getClassName();
	}

	/**
	 * 隐藏软键盘
	 * 
	 * @param context
	 * @param inputView
	 */
	public static void hideSoftInput(Context context, View inputView) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The view's window token picks the window; flag 0 asks for the keyboard to be hidden.
		imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
	}

	/**
	 * 弹出软键盘
	 * 
	 * @param context
	 * @param inputView
	 */
	public static void showSoftInput(Context context, View inputView) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// showSoftInput requests the keyboard for inputView, and toggleSoftInput then flips the
		// keyboard's current shown state.
		imm.showSoftInput(inputView, InputMethodManager.HIDE_NOT_ALWAYS);
		imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS,
				InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	/**
	 * 把字符串按规定的长度分割成多个字符串，将它们放到List中并返回
	 * 
	 * @param str
	 *            需分割的字符串
	 * @param subLen
	 *            子字符串的长度
	 */
	public static List<String> splitString(String str, int subLen) {
		// A subLen below 1 returns null rather than a list; str must not be null, since length()
		// is called on it.
		if (subLen < 1) {
			return null;
		}
		int length = str.length();
		int count = 0;
		List<String> result = new ArrayList<String>();
		// For "abcdefg" with subLen 3, count is 2, giving "abc" and "def", and the leftover 1
		// character adds "g"; a string shorter than subLen, empty included, comes back as its own
		// single element.
		if ((count = length / subLen) >= 1) {
			int i = 0;
			for (i = 0; i < count; i++) {
				result.add(str.substring(i * subLen, (i + 1) * subLen));
			}
			if (length % subLen > 0) {
				result.add(str.substring(i * subLen));
			}
		} else {
			result.add(str);
		}
		return result;
	}

	/**
	 * 刷新listview的状态
	 * 
	 * @param listView
	 */
	public static void resetListView(XListView2 listView) {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	/**
	 * string->float
	 * 
	 * @param number
	 * @return
	 */
	public static float toFloat(String number) {
		float num = 0;
		try {
			// Null or malformed input yields 0, the same as a real "0"; surrounding whitespace is
			// accepted here.
			num = Float.parseFloat(number);
		} catch (Exception e) {
			
		}
		return num;
	}
	
	/**
	 * string->double
	 * 
	 * @param number
	 * @return
	 */
	public static double toDouble(String number) {
		double num = 0;
		try {
			// Null or malformed input yields 0; surrounding whitespace is accepted, as for floats.
			num = Double.parseDouble(number);
		} catch (Exception e) {
			
		}
		return num;
	}
	
	/**
	 * string->int
	 * 
	 * @param number
	 * @return
	 */
	public static int toInt(String number) {
		int num = 0;
		try {
			// Unlike the float and double parsers, "12 " with a space returns 0, as does a value
			// past int range such as "3000000000".
			num = Integer.parseInt(number);
		} catch (Exception e) {
			
		}
		return num;
	}
}
