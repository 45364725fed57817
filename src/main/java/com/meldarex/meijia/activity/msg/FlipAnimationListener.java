/*
 * Tied to one page's flip animation and its zero-based index; only the start event acts, so the
 * counter changes before the flip is seen, and index 0 reads as 1.
 */
package com.meldarex.meijia.activity.msg;

import android.view.animation.Animation;

/**
 * Sets the page counter to the selected page (one-based) as its flip starts.
 */
class FlipAnimationListener implements Animation.AnimationListener {

    final InspirationFragmentActivity activity;
    private final int index;

    FlipAnimationListener(InspirationFragmentActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.detailCountView.setText(String.valueOf(index + 1));
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
