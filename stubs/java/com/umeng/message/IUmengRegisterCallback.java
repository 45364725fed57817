// Stand-in for the Umeng push SDK's registration callback: told the device token once registered.
package com.umeng.message;

public interface IUmengRegisterCallback {
	/** Called on the main thread with the device token. */
	void onRegistered(String token);
}
