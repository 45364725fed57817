/*
 * A FrameLayout that pads its children by 10 dp and draws a stroked rectangle 5 dp inside its
 * bounds on top of them, colored by JazzyViewPager.outlineColor and made opaque or faint by
 * outlineAlpha. As an Animatable, start records a start time and posts animationRunnable, and stop
 * only clears the running flag. The runnable and the interpolator are both built with this
 * container.
 */
package com.meldarex.meijia.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import cn.mjbang.enterprise.R;

public class OutlineContainer extends FrameLayout implements Animatable {

	private boolean running = false;
	float outlineAlpha = 1f;

	final Interpolator interpolator = new OutlineInterpolator(this);

	/**
	 * FRAME_DELAY is 1000 / 60 in integer math, which is 16 ms.
	 */
	static final long ANIMATION_DURATION = 500, FRAME_DELAY = 1000 / 60;

	long startTime;

	public OutlineContainer(Context context) {
		super(context);
		initPaint();
	}

	public OutlineContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public OutlineContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		// Uses a 2 dp stroke. The padding set below replaces any padding from XML attributes,
		// because it runs after the super constructor.
		paint.setStrokeWidth(dpToPx(getResources(), 2));
		paint.setColor(getResources().getColor(R.color.blue));
		paint.setStyle(Paint.Style.STROKE);

		int padding = dpToPx(getResources(), 10);
		setPadding(padding, padding, padding, padding);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Children draw first, so the outline lies over them.
		super.dispatchDraw(canvas);

		int inset = dpToPx(getResources(), 5);

		// The color follows the static JazzyViewPager.outlineColor on every draw.
		if (paint.getColor() != JazzyViewPager.outlineColor) {
			paint.setColor(JazzyViewPager.outlineColor);
		}
		// Maps 0..1 to 0..255, so 0.5 gives 127.
		paint.setAlpha((int) (255 * outlineAlpha));

		canvas.drawRect(new Rect(inset, inset, getMeasuredWidth() - inset,
				getMeasuredHeight() - inset), paint);

	}

	public void setOutlineAlpha(float value) {
		// Takes effect on the next draw, since nothing here invalidates the view.
		this.outlineAlpha = value;
	}

	final Runnable animationRunnable = new OutlineAnimationRunnable(this);

	@Override
	public boolean isRunning() {
		return running;
	}

	@Override
	public void start() {
		// A second start while running is ignored and keeps the first start time.
		if (!running) {
			running = true;
			startTime = AnimationUtils.currentAnimationTimeMillis();
			post(animationRunnable);
		}
	}

	@Override
	public void stop() {
		if (running) {
			running = false;
		}
	}

	private Paint paint;

	private int dpToPx(Resources r, int dp) {
		// The result is truncated: at density 1.5, 5 dp gives 7 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, r.getDisplayMetrics());
	}

}
