package com.meldarex.meijia.widget;

import android.view.animation.AnimationUtils;

/**
 * One frame of the outline fade: the outline's alpha goes from 1 to 0 over ANIMATION_DURATION,
 * then the animation stops.
 */
class OutlineAnimationRunnable implements Runnable {

	final OutlineContainer container;

	OutlineAnimationRunnable(OutlineContainer container) {
		this.container = container;
	}

	@Override
	public void run() {
		long elapsed = AnimationUtils.currentAnimationTimeMillis() - container.startTime;
		if (elapsed >= OutlineContainer.ANIMATION_DURATION) {
			container.outlineAlpha = 0.0f;
			container.invalidate();
			container.stop();
			return;
		}
		container.outlineAlpha = container.interpolator.getInterpolation(
				1 - elapsed / (float) OutlineContainer.ANIMATION_DURATION);
		container.invalidate();
		container.postDelayed(this, OutlineContainer.FRAME_DELAY);
	}

}
