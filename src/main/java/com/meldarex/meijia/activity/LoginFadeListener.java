/*
 * Tracks the login exit animation through isSlidingOut. When it ends, the root view's animation is
 * cleared and the view made invisible before the activity finishes, so it stays hidden and does
 * not show again once the animation is removed.
 */
package com.meldarex.meijia.activity;

import android.view.View;
import android.view.animation.Animation;

class LoginFadeListener implements Animation.AnimationListener {

    final LoginActivity activity;

    LoginFadeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.isSlidingOut = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.isSlidingOut = false;
        activity.rootView.clearAnimation();
        activity.rootView.setVisibility(View.INVISIBLE);
        activity.finish();
    }
}
