// Stand-in for the Umeng analytics SDK's config (obfuscated name "a_2"): keeps the app key and
// channel; nothing is sent anywhere.
package com.umeng.a;

public class a_2 {

	private static volatile String appKey;
	private static volatile String channel;

	/** Sets the app key. */
	public static void a(String key) {
		appKey = key;
	}

	/** Sets the channel. */
	public static void b(String name) {
		channel = name;
	}

	public static String getAppKey() {
		return appKey;
	}

	public static String getChannel() {
		return channel;
	}
}
