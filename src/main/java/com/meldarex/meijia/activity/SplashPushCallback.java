/*
 * Once push registration returns a token, posts work to the splash handler so logPushStatus runs
 * there; the token itself is not used.
 */
package com.meldarex.meijia.activity;

import com.umeng.message.IUmengRegisterCallback;

/**
 * 推送回调
 */
class SplashPushCallback implements IUmengRegisterCallback {

    final SplashActivity activity;

    SplashPushCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegistered(String token) {
        activity.handler.post(new SplashPushRunnable(this));
    }
}
