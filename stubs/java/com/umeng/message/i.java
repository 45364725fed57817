// Stand-in for the Umeng push SDK's PushAgent under its obfuscated name "i" (the same agent).
package com.umeng.message;

import android.content.Context;

public class i extends PushAgent {

	i(Context context) {
		super(context);
	}

	/** getInstance */
	public static i a(Context context) {
		return PushAgent.shared(context);
	}

	/** isEnabled */
	public boolean c() {
		return isEnabled();
	}

	/** enable with a register callback */
	public void a(b_2 callback) {
		enable(callback);
	}

	/** isRegistered */
	public boolean r() {
		return isRegistered();
	}

	/** device token */
	public String s() {
		return getRegistrationId();
	}
}
