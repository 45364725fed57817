/*
 * Holds one shared loading dialog reference in static fields, together with the Activity that
 * showed it. show dismisses any previous dialog before creating a new one. dismiss skips the call
 * when that Activity is finishing, and both references are kept after dismissal.
 */
package com.meldarex.meijia.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import cn.mjbang.enterprise.R;

public class LoadingDialog {
	
	private static Dialog dialog;
	private static Activity activity;

	public static void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			if (activity != null && !activity.isFinishing()) {
				dialog.dismiss();
			}
		}
	}
	
	public static void show(Activity ctx) {
		// Default: the back key cancels the dialog, but touching outside it does not.
		show(ctx, true, false);
	}
	
	public static void show(Activity ctx, final boolean isCancelable, boolean isOnTouchCancelable) {
		dismiss();
		activity = ctx;
		View view = activity.getLayoutInflater().inflate(
				R.layout.view_dialog_loading, null);
		dialog = new com.meldarex.meijia.widget.LoadingDialog(activity, R.style.MyDialog, view);
		dialog.setCancelable(isCancelable);
	    dialog.setCanceledOnTouchOutside(isOnTouchCancelable);
		dialog.show();
	}
}
