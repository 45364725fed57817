/*
 * Runs on the main activity's handler and calls its updateStatus, reaching the activity through
 * the stored callback.
 */
package com.meldarex.meijia.activity;

class MainPushRunnable implements Runnable {

    final MainPushCallback callback;

    MainPushRunnable(MainPushCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.updateStatus();
    }
}
