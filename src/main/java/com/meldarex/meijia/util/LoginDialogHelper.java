/*
 * Shows a prompt dialog asking the user to log in, with confirm and cancel buttons whose listeners
 * receive this helper. The singleton keeps the activity and dialog in static fields; getInstance
 * must be called with the current activity before showLoginDialog, since the dialog is built from
 * whichever activity was passed last.
 */
package com.meldarex.meijia.util;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.mjbang.enterprise.R;
import com.meldarex.meijia.widget.LoadingDialog;

public class LoginDialogHelper {
	static Activity activity;
	static LoadingDialog dialog = null;

	static private LoginDialogHelper instance = null;

	public static LoginDialogHelper getInstance(Activity context) {
		// The activity is replaced on every call, even when the instance already exists.
		activity = context;
		
		if (instance == null) {
			instance = new LoginDialogHelper();
		}
		return instance;
	}
	

	/**
	 * 登录dialog
	 */
	public void showLoginDialog() {

		if (dialog == null) {
			dialog = new LoadingDialog(activity);
		}

		View layout = activity.getLayoutInflater().inflate(
				R.layout.view_dialog_tiplogin, null);

		TextView title = (TextView) layout.findViewById(R.id.title);

		Button cancelButt = (Button) layout.findViewById(R.id.btn_dialogCancel);
		Button confirmButt = (Button) layout
				.findViewById(R.id.btn_dialogConfir);

		title.setText("登录美家帮体验更多功能~");
		confirmButt.setText("马上登录");
		cancelButt.setText("稍后再说");

		cancelButt.setTextColor(activity.getResources().getColor(
				R.color.fenhong));
		confirmButt.setTextColor(activity.getResources().getColor(
				R.color.fenhong));

		confirmButt.setOnClickListener(new LoginRedirectListener(this));

		cancelButt.setOnClickListener(new DismissDialogListener(this));

		// A dialog still showing from an earlier call is dismissed before the field is replaced,
		// so only one prompt stays on screen.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = new LoadingDialog(activity, R.style.MyDialog, layout);// 创建Dialog并设置样式主题
		dialog.setContentView(layout);
		dialog.show();
	}
}
