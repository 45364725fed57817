package com.meldarex.meijia.widget;

import android.content.Context;
import android.view.View;

/**
 * A LoadingDialog (a caller-supplied view as its whole content) under another name.
 */
public class ContentDialog extends LoadingDialog {

	public ContentDialog(Context context, int theme, View contentView) {
		super(context, theme, contentView);
	}

}
