/*
 * Runs on the splash handler and calls the splash activity's logPushStatus through the stored
 * callback.
 */
package com.meldarex.meijia.activity;

class SplashPushRunnable implements Runnable {

    final SplashPushCallback callback;

    SplashPushRunnable(SplashPushCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.logPushStatus();
    }
}
