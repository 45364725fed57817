/*
 * Leaves the guide for the login screen; finishing the guide removes it from the back stack, so
 * Back from login does not return to it.
 */
package com.meldarex.meijia.activity;

import android.content.Intent;
import android.view.View;

/**
 * 登录按钮点击事件
 */
class GuideLoginClickListener implements View.OnClickListener {

    final GuideActivity activity;

    GuideLoginClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
