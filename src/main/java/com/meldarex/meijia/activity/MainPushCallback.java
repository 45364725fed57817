/*
 * On push registration, posts work to the activity's handler so that updateStatus runs on the
 * handler's thread; the token is ignored.
 */
package com.meldarex.meijia.activity;

import com.umeng.message.IUmengRegisterCallback;

class MainPushCallback implements IUmengRegisterCallback {

    final MainActivity activity;

    MainPushCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegistered(String token) {
        activity.handler.post(new MainPushRunnable(this));
    }
}
