/*
 * Cancel handler for the designer screen's discard dialog: it only closes the dialog and leaves
 * the user on the edit screen.
 */
package com.meldarex.meijia.activity;

import android.view.View;

class DesignerCancelClickListener implements View.OnClickListener {

	final RegisterEditDesignerActivity activity;


	DesignerCancelClickListener(RegisterEditDesignerActivity registerEditDesignerActivity) {
		this.activity = registerEditDesignerActivity;
	}

	@Override
	public void onClick(View view) {
		activity.discardDialog.dismiss();
	}
}
