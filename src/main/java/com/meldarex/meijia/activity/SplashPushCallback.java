package com.meldarex.meijia.activity;

import com.umeng.message.b_2;

/**
 * 推送回调
 */
class SplashPushCallback implements b_2 {

    final SplashActivity activity;

    SplashPushCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String token) {
        // Posts to the activity's handler so logPushStatus runs on that handler's thread.
        activity.handler.post(new SplashPushRunnable(this));
    }
}
