/*
 * Builds and shows the app's modal dialogs from inflated layouts and keeps the most recently shown
 * one in a static field. Each show method inflates a layout and fills its texts. It wires a caller
 * listener to the confirm button and a package dismiss listener to the cancel button, then wraps
 * the view in a LoadingDialog and shows it. Because every show call overwrites the shared field,
 * dismissDialog and those dismiss listeners act only on the latest dialog, and an earlier one left
 * open can no longer be closed through this class.
 */
package com.meldarex.meijia.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meldarex.meijia.widget.LoadingDialog;

import cn.mjbang.enterprise.R;

/**
 * 管理 dialog 的工具类
 */
public class DialogUtils {
    private static LayoutInflater inflater;
    /**
     * Shared with the listener classes in this package, which dismiss it directly; null until the
     * first show call.
     */
    static LoadingDialog dialog;

    /**
     * 消除dialog
     */
    public static void dismissDialog() {
        // The null check lets dismissDialog run before any dialog was shown; cancel also fires any
        // cancel listener the dialog has.
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * 显示电话号码的 dialog
     *
     * @param context
     * @param txt
     * @param callinfo
     */
    public static void showCallDialog(final Context context, String txt,
                                      final String callinfo) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_addpictorial2, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        // With a null label only the number is shown; otherwise label and number are joined, e.g.
        // txt "A" and callinfo "B" give "A:B".
        if (txt == null) {
            title.setText(callinfo);
        } else {
            title.setText(txt + ":" + callinfo);
        }
        Button cancel = (Button) view.findViewById(R.id.btn_dialogCancel);
        Button confirm = (Button) view.findViewById(R.id.btn_dialogConfir);
        confirm.setText("呼叫");
        // The confirm button dials callinfo alone, not the combined title text.
        confirm.setOnClickListener(new DialPhoneListener(context, callinfo));
        cancel.setOnClickListener(new DismissListenerOne());
        dialog = new LoadingDialog(context, R.style.MyDialog, view);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 打电话
     *
     * @param context
     * @param phone
     */
    static void callPhone(Context context, String phone) {
        // Skips dialing when TextDateUtil.isBlank reports the number blank or it is empty, so no
        // bare "tel:" intent is started.
        if (TextDateUtil.isBlank(phone) || phone.length() == 0) {
            return;
        }
        Intent dialIntent = new Intent();
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        dialIntent.setAction(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + phone));
        context.startActivity(dialIntent);
    }

    /**
     * 显示有两个Button 带标题的 Dialog
     *
     * @param context
     * @param title
     * @param desc
     * @param cancelName
     * @param confirmName
     * @param listener
     */
    public static void showSureDialog(Context context, String title,
                                      String desc, String cancelName, String confirmName,
                                      View.OnClickListener listener) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_dialog_surerole, null);
        TextView title_one = (TextView) view.findViewById(R.id.tvTitle);
        TextView title_two = (TextView) view.findViewById(R.id.tvSubTitle);
        Button cancel = (Button) view.findViewById(R.id.btn_dialogCancel);
        Button confirm = (Button) view.findViewById(R.id.btn_dialogConfir);
        // An empty title or description hides its view, and the text is still set below, so an
        // empty string leaves nothing visible.
        if (TextUtils.isEmpty(title)) {
            title_one.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(desc)) {
            title_two.setVisibility(View.GONE);
        }
        title_one.setText(title);
        title_two.setText(desc);
        cancel.setText(cancelName);
        confirm.setText(confirmName);
        // Cancel always just closes the dialog; whether confirm closes it is up to the caller's
        // listener.
        cancel.setOnClickListener(new DismissListenerTwo());
        confirm.setOnClickListener(listener);
        dialog = new LoadingDialog(context, R.style.MyDialog, view);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 显示dialog
     *
     * @param context
     * @param txt
     * @param listener
     */
    public static void showOneButtonDialog(Context context, String txt,
                                           View.OnClickListener listener) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_addpictorial2, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(txt);
        Button cancel = (Button) view.findViewById(R.id.btn_dialogCancel);
        Button confirm = (Button) view.findViewById(R.id.btn_dialogConfir);
        confirm.setOnClickListener(listener);
        cancel.setOnClickListener(new DismissListenerThree());
        dialog = new LoadingDialog(context, R.style.MyDialog, view);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Shows a dialog with title, content and tip lines; the argument order puts confirmName before
     * cancelName, unlike showSureDialog.
     */
    public static void showTwoLineDialog(Context context,
                                         String txt1, String txt2, String text3, String confirmName,
                                         String cancelName, View.OnClickListener listener) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(
                R.layout.view_dialog_twolinetext, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_contant = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        // An empty title or content hides its view; the tip line stays visible even when text3 is
        // empty.
        if (TextUtils.isEmpty(txt1)) {
            tv_title.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(txt2)) {
            tv_contant.setVisibility(View.GONE);
        }
        tv_title.setText(txt1);
        tv_contant.setText(txt2);
        tv_tip.setText(text3);
        Button cancel = (Button) view.findViewById(R.id.btn_cancle);
        Button confirm = (Button) view.findViewById(R.id.btn_Confir);
        // A blank label keeps the button's text from the layout instead of clearing it.
        if (!TextDateUtil.isBlank(confirmName)) {
            confirm.setText(confirmName);
        }
        if (!TextDateUtil.isBlank(cancelName)) {
            cancel.setText(cancelName);
        }
        confirm.setOnClickListener(listener);
        cancel.setOnClickListener(new DismissListenerFour());
        dialog = new LoadingDialog(context, R.style.MyDialog, view);
        dialog.setContentView(view);
        dialog.show();
    }

}
