package com.meldarex.meijia.activity;

import com.umeng.message.b_2;

class MainPushCallback implements b_2 {

    final MainActivity activity;

    MainPushCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String token) {
        // Posts to the activity's handler so updateStatus runs on that handler's thread.
        activity.handler.post(new MainPushRunnable(this));
    }
}
