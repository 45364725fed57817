/*
 * Confirm handler for the company screen's exit dialog: it dismisses the dialog, then goes back to
 * the main screen through AppUtils.
 */
package com.meldarex.meijia.activity;

import android.view.View;

import com.meldarex.meijia.util.AppUtils;

class DialogConfirmClickListener implements View.OnClickListener {

	final RegisterEditCompanyActivity activity;

	DialogConfirmClickListener(RegisterEditCompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.exitDialog.dismiss();
		AppUtils.backToMain(activity.activity);
	}
}
