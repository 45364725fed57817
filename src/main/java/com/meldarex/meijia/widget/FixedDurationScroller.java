/*
 * Makes every scroll last the duration stored by setDuration. Both startScroll overloads use it,
 * so callers that pass no time and callers that pass their own time get the same animation length.
 */
package com.meldarex.meijia.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 滚动时间控制器
 */
public class FixedDurationScroller extends Scroller {

	/**
	 * Length in milliseconds given to every scroll; it stays 0 until setDuration is called.
	 */
	private int duration = 0;

	public FixedDurationScroller(Context context) {
		super(context);
	}

	public FixedDurationScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, duration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy,
			int duration) {
		// 忽略传入的时长，统一使用设定的时长
		super.startScroll(startX, startY, dx, dy, this.duration);
	}

	public int getFixedDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

}
