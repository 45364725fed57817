/*
 * Animation callback tied to one keyword TextView; only the end of the animation does anything.
 */
package com.meldarex.meijia.widget;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * Hides a keyword once its leaving animation ends; the next refresh removes hidden keywords.
 */
class KeywordAnimationListener implements Animation.AnimationListener {

	final KeywordsFlow keywordsFlow;
	private final TextView child;

	KeywordAnimationListener(KeywordsFlow keywordsFlow, TextView child) {
		this.keywordsFlow = keywordsFlow;
		this.child = child;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The click listener is dropped and clicks are turned off before hiding, so the gone view
		// holds no listener.
		child.setOnClickListener(null);
		child.setClickable(false);
		child.setVisibility(View.GONE);
	}

}
