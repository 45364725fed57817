/*
 * Confirm handler for the designer screen's discard dialog: it closes the dialog, then returns to
 * the main screen through AppUtils, passing the activity's own activity field as the context.
 */
package com.meldarex.meijia.activity;

import android.view.View;

import com.meldarex.meijia.util.AppUtils;

class DesignerConfirmClickListener implements View.OnClickListener {

	final RegisterEditDesignerActivity activity;


	DesignerConfirmClickListener(RegisterEditDesignerActivity registerEditDesignerActivity) {
		this.activity = registerEditDesignerActivity;
	}

	@Override
	public void onClick(View view) {
		activity.discardDialog.dismiss();
		AppUtils.backToMain(activity.activity);
	}
}
