/*
 * Dialog that shows a caller-supplied content view when one is given to the themed constructor.
 * The one-argument constructor leaves contentView null, so onCreate then sets no content.
 */
package com.meldarex.meijia.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class LoadingDialog extends Dialog {

	Context context;
	View contentView;
	
	public LoadingDialog(Context context) {
		super(context);
		this.context = context;
	}
	
	public LoadingDialog(Context context, int theme , View contentView) {
		super(context,theme);
		this.context = context;
		this.contentView = contentView;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (this.contentView != null) {
			setContentView(this.contentView);
		}
	}
	
}
