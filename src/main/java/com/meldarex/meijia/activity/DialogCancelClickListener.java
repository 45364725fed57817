/*
 * Cancel handler for the company screen's exit dialog; it only dismisses the dialog and keeps the
 * user on the screen.
 */
package com.meldarex.meijia.activity;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {

	final RegisterEditCompanyActivity activity;

	DialogCancelClickListener(RegisterEditCompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.exitDialog.dismiss();
	}
}
