// Stand-in for the Umeng analytics SDK's AnalyticsConfig: keeps the app key and channel; nothing is
// sent anywhere.
package com.umeng.analytics;

public class AnalyticsConfig {

	private static volatile String appKey;
	private static volatile String channel;

	/** Sets the app key. */
	public static void setAppkey(String key) {
		appKey = key;
	}

	/** Sets the channel. */
	public static void setChannel(String name) {
		channel = name;
	}

	public static String getAppKey() {
		return appKey;
	}

	public static String getChannel() {
		return channel;
	}
}
