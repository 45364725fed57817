// Stand-in for the Umeng analytics SDK's MobclickAgent: the same local recorder as com.umeng.a.f.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onPageStart(String page) {
		com.umeng.a.f.a(page);
	}

	public static void onPageEnd(String page) {
		com.umeng.a.f.b(page);
	}

	public static void onResume(Context context) {
		com.umeng.a.f.a(context);
	}

	public static void onPause(Context context) {
		com.umeng.a.f.b(context);
	}
}
