package com.meldarex.meijia.widget;

import android.view.animation.Interpolator;

/**
 * Cubic ease-out: fast at first, slowing to the end.
 */
class OutlineInterpolator implements Interpolator {

	final OutlineContainer container;

	OutlineInterpolator(OutlineContainer container) {
		this.container = container;
	}

	@Override
	public float getInterpolation(float t) {
		t -= 1.0f;
		return t * t * t + 1.0f;
	}

}
