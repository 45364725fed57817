package com.meldarex.meijia.widget;

import android.content.Context;
import android.view.View;

/**
 * A LoadingDialog (a caller-supplied view as its whole content) under the name the confirm
 * buttons hold.
 */
public class ConfirmDialog extends LoadingDialog {

	public ConfirmDialog(Context context, int theme, View contentView) {
		super(context, theme, contentView);
	}

}
