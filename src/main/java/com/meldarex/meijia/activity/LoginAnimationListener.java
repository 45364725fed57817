/*
 * Tracks the login slide-in through the activity's isSlidingIn flag, and asks the activity to
 * finish its other activities only once the slide has ended.
 */
package com.meldarex.meijia.activity;

import android.view.animation.Animation;

class LoginAnimationListener implements Animation.AnimationListener {

    final LoginActivity activity;

    LoginAnimationListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.isSlidingIn = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.isSlidingIn = false;
        activity.finishOtherActivities();
    }
}
