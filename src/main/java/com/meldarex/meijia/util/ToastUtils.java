/*
 * Shows messages through one reused Toast bound to the context given to init; the show methods do
 * nothing until init has been called.
 */
package com.meldarex.meijia.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Context appContext;
    /**
     * Reusing one Toast makes a new message replace the visible one instead of queueing behind it.
     */
    private static Toast toast;

    /**
     * 取消 toast
     */
    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * 初始化
     *
     * @param context
     */
    public static void init(Context context) {
        appContext = context;
    }

    /**
     * 显示消息，长度为短
     *
     * @param message
     */
    public static void showToast(CharSequence message) {
        showToastWithDuration(message, Toast.LENGTH_SHORT);
    }

    /**
     * 显示消息，长度可指定
     *
     * @param message
     * @param duration
     */
    public static void showToastWithDuration(CharSequence message,
                                             int duration) {
        if (appContext == null) {
            return;
        }
        // Null, empty or whitespace-only messages are dropped without showing anything.
        if (message == null || "".equals(message.toString().trim())) {
            return;
        }
        // The first call creates the Toast with its duration; later calls update duration and text
        // on the same object.
        if (toast == null) {
            toast = Toast.makeText(appContext, message, duration);
        } else {
            toast.setDuration(duration);
            toast.setText(message);
        }
        toast.show();
    }

    /**
     * 显示消息，根据 resid 获取CharSequence，长度为短
     *
     * @param resid
     */
    public static void showToastRes(int resid) {
        showToastResWithDuration(resid, Toast.LENGTH_SHORT);
    }

    /**
     * 显示消息，根据 resid 获取CharSequence，长度可指定
     *
     * @param resid
     * @param duration
     */
    public static void showToastResWithDuration(int resid, int duration) {
        if (appContext == null) {
            return;
        }
        // getText returns the resource's styled text, which then passes through the same blank
        // check.
        showToastWithDuration(appContext.getText(resid), duration);
    }

}
