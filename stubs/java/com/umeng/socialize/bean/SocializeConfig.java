// Stand-in for the Umeng share SDK's configuration: which platforms the share board leaves out and
// which SSO handlers are registered (by request code). One configuration is shared by all services.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class SocializeConfig {

	private static final SocializeConfig SHARED = new SocializeConfig();

	private final Set<SHARE_MEDIA> removed = EnumSet.noneOf(SHARE_MEDIA.class);
	private final Map<Integer, UMSsoHandler> handlers = new LinkedHashMap<Integer, UMSsoHandler>();

	public static SocializeConfig getInstance() {
		return SHARED;
	}

	/** Leaves these platforms out of the share board. */
	public synchronized void removePlatform(SHARE_MEDIA... platforms) {
		for (SHARE_MEDIA p : platforms) {
			removed.add(p);
		}
	}

	public synchronized boolean isRemoved(SHARE_MEDIA platform) {
		return removed.contains(platform);
	}

	/** Registers an SSO handler. */
	public synchronized void setSsoHandler(UMSsoHandler handler) {
		handlers.put(handler.getRequestCode(), handler);
	}

	/** The SSO handler for a request code, or null. */
	public synchronized UMSsoHandler getSsoHandler(int requestCode) {
		return handlers.get(requestCode);
	}
}
