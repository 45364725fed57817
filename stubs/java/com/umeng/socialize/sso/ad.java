// Stand-in for the Umeng share SDK's SSO handler base under its obfuscated name "ad".
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class ad {

	/** Hands an activity result back to the handler (authorizeCallBack). */
	public abstract void a(int requestCode, int resultCode, Intent data);
}
