/*
 * Login-button handler: starts LoginActivity from the activity LoginDialogHelper holds statically,
 * then dismisses that helper's dialog; both static fields must be set when it fires.
 */
package com.meldarex.meijia.util;

import android.content.Intent;
import android.view.View;

import com.meldarex.meijia.activity.LoginActivity;

class LoginRedirectListener implements View.OnClickListener {
    final LoginDialogHelper owner;

    LoginRedirectListener(LoginDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(LoginDialogHelper.activity, LoginActivity.class);
        LoginDialogHelper.activity.startActivity(intent);
        LoginDialogHelper.dialog.dismiss();
    }
}
