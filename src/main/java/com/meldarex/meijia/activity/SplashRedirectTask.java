/*
 * Chooses the splash screen's next screen, then finishes the splash screen. The guide is shown
 * when the saved version differs or this is a first launch. Otherwise a logged-in user goes to the
 * main screen and anyone else to login.
 */
package com.meldarex.meijia.activity;

import android.content.Intent;

import com.meldarex.meijia.util.ContextUtils;

/**
 * 页面跳转
 */
class SplashRedirectTask implements Runnable {

    final SplashActivity activity;

    SplashRedirectTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Both checks must pass to skip the guide, so even a logged-in user with a saved version
        // that differs sees the guide first.
        if (ContextUtils.isCurrentVersion(activity, activity.sessionManager.getSavedVersion()) && !activity.sessionManager.isFirstLaunch()) {
            if (activity.userManager.isLogin()) {
                Intent intent = new Intent();
                intent.setClass(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
            }
        } else {
            Intent intent = new Intent();
            intent.setClass(activity, GuideActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
