/*
 * Listens for the "reflesh_tab2" broadcast for the main activity and only shows a toast with its
 * mCurrentTAB extra; an extra of "2" shows "mCurrentTAB-->2". Other actions are ignored.
 */
package com.meldarex.meijia.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldarex.meijia.util.ToastUtils;

/**
 * 处理自定义广播
 */
class TabRefreshReceiver extends BroadcastReceiver {

    final MainActivity activity;

    TabRefreshReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("reflesh_tab2")) {
            String msg = "mCurrentTAB-->" + intent.getStringExtra("mCurrentTAB");
            ToastUtils.showToast(msg);
        }
    }

}
