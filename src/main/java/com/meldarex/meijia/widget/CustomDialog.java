package com.meldarex.meijia.widget;

import android.content.Context;
import android.view.View;

/**
 * A LoadingDialog (a caller-supplied view as its whole content); it is also a ConfirmDialog, so
 * its confirm and cancel listeners can hold it.
 */
public class CustomDialog extends ConfirmDialog {

	public CustomDialog(Context context, int theme, View contentView) {
		super(context, theme, contentView);
	}

}
