/*
 * Full-screen bottom popup built from one layout with two action buttons and a cancel button. The
 * three-argument constructor builds, shows and wires an order menu at once. getInstance supplies a
 * shared empty window that showWithListeners fills with the caller's listeners. Dismissing the
 * shared instance clears it, so the next getInstance call creates a new window.
 */
package com.meldarex.meijia.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.mjbang.enterprise.R;

public class PopupMenuWindow extends PopupWindow {

	// 设置为单例模式
	private static PopupMenuWindow instance;

	private PopupMenuWindow() {
	}

	public static PopupMenuWindow getInstance() {
		if (instance == null) {
			instance = new PopupMenuWindow();
		}
		return instance;
	}

	/**
	 * Shows the popup at the bottom of parent immediately, so the caller calls no show method;
	 * callinfo is handed on to EditOrderClickListener.
	 */
	public PopupMenuWindow(final Context context, View parent, final String callinfo) {
		View view = View.inflate(context, R.layout.item_popupwindows, null);
		view.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.fade_ins));
		LinearLayout ll_popup = (LinearLayout) view
				.findViewById(R.id.ll_popup);
		ll_popup.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.push_bottom_in_2));

		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		// A non-null background lets PopupWindow treat outside touches and the back key as
		// dismissal, together with the focusable and outside-touchable settings.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		// showAtLocation needs parent to be attached to a window; update then applies the settings
		// made above.
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		update();

		Button bt1 = (Button) view
				.findViewById(R.id.item_popupwindows_camera);
		bt1.setText("联系设计师修改");
		Button bt3 = (Button) view
				.findViewById(R.id.item_popupwindows_Photo);
		bt3.setText("取消订单");
		Button bt2 = (Button) view
				.findViewById(R.id.item_popupwindows_cancel);
		bt1.setOnClickListener(new EditOrderClickListener(this, context, callinfo));
		bt3.setOnClickListener(new CancelOrderClickListener(this, context));
		// 取消按钮
		bt2.setOnClickListener(new PopupDismissListenerOne(this));
	}

	/**
	 * Uses the same layout and window settings as the constructor, but keeps the layout's own
	 * button texts and wires camera to the first button and Phone to the second.
	 */
	public void showWithListeners(final Context context, View parent,
			View.OnClickListener camera, View.OnClickListener Phone) {
		View view = View.inflate(context, R.layout.item_popupwindows, null);
		view.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.fade_ins));
		LinearLayout ll_popup = (LinearLayout) view
				.findViewById(R.id.ll_popup);
		ll_popup.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.push_bottom_in_2));

		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);

		Button bt1 = (Button) view
				.findViewById(R.id.item_popupwindows_camera);
		Button bt3 = (Button) view
				.findViewById(R.id.item_popupwindows_Photo);
		Button bt2 = (Button) view
				.findViewById(R.id.item_popupwindows_cancel);
		bt1.setOnClickListener(camera);
		bt3.setOnClickListener(Phone);
		bt2.setOnClickListener(new PopupDismissListenerTwo(this));
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Only the shared instance resets the field; popups from the public constructor leave it
		// untouched.
		if (instance == this) {
			instance = null;
		}
	}
}
