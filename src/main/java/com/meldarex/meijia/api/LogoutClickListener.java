/*
 * Click handler for the login dialog's button: it dismisses the dialog, logs the user out through
 * UserPreferenceManager, then starts LoginActivity from the BaseRequest's current activity.
 */
package com.meldarex.meijia.api;

import android.content.Intent;
import android.view.View;

import com.meldarex.meijia.activity.LoginActivity;
import com.meldarex.meijia.manager.UserPreferenceManager;

class LogoutClickListener implements View.OnClickListener {

	final BaseRequest base;

	LogoutClickListener(BaseRequest base) {
		this.base = base;
	}
	
	@Override
	public void onClick(View view) {
		base.dialog.dismiss();
		UserPreferenceManager.getInstance().logout(base.activity);
		Intent intent = new Intent(base.activity,LoginActivity.class);
		base.activity.startActivity(intent);
	}
	
}
