/*
 * Adds a zoom header to XListView's rows and resizes it from the touch stream. Moves at the top
 * stretch its height by half the finger travel, and a release animates it back to its resting
 * height of 60% of the screen width. A move that stretches the header is consumed here. Every
 * other event still reaches XListView afterwards, so load-more pulls at the bottom keep working.
 */
package com.meldarex.meijia.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * List whose first header is an image that grows while the list is pulled down at its top and
 * shrinks back on release. It has no pull-to-refresh; load-more works as in XListView.
 */
public class PullToZoomXListView extends XListView {

	private FrameLayout zoomContainer;
	private ImageView zoomView;
	private int zoomHeight;
	private float lastTouchY = -1;

	public PullToZoomXListView(Context context) {
		super(context);
		initZoom(context);
	}

	public PullToZoomXListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initZoom(context);
	}

	public PullToZoomXListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initZoom(context);
	}

	private void initZoom(Context context) {
		// Refresh is turned off, so the inherited header content stays invisible and a pull never
		// starts onRefresh.
		setPullRefreshEnable(false);
		// For example, a 1080-pixel-wide screen gives a 648-pixel resting height.
		zoomHeight = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.6f);
		zoomContainer = new FrameLayout(context);
		zoomContainer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, zoomHeight));
		zoomView = new ImageView(context);
		zoomView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		zoomContainer.addView(zoomView);
		// The header is not selectable. It is added after the refresh header that XListView's
		// constructor already added, so it comes second in the header list.
		addHeaderView(zoomContainer, null, false);
	}

	public ImageView getZoomView() {
		return zoomView;
	}

	public void setPullListener(final PullListener listener) {
		// Only load-more is passed on; onRefresh stays empty because pull refresh is disabled.
		setListViewListener(new RefreshLoadListener() {
			@Override
			public void onRefresh() {
			}

			@Override
			public void onLoadMore() {
				listener.onLoadMore();
			}
		});
	}

	private void setZoomHeight(int height) {
		ViewGroup.LayoutParams lp = zoomContainer.getLayoutParams();
		lp.height = height;
		zoomContainer.setLayoutParams(lp);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// A move that arrives with no preceding down starts measuring here, so its first delta
			// is zero.
			if (lastTouchY == -1) {
				lastTouchY = ev.getRawY();
			}
			float deltaY = ev.getRawY() - lastTouchY;
			lastTouchY = ev.getRawY();
			int current = zoomContainer.getLayoutParams().height;
			// Positions up to 1 cover the hidden refresh header at 0 and the zoom container at 1.
			// A non-negative top means the zoom container is not scrolled partly off screen.
			boolean atTop = getFirstVisiblePosition() <= 1 && zoomContainer.getParent() != null
					&& zoomContainer.getTop() >= 0;
			// Pulling down grows the header by half the finger travel; a 40-pixel drag adds 20
			// pixels. Moving up while stretched shrinks it, but never below zoomHeight. Returning
			// true keeps the list from scrolling meanwhile.
			if (atTop && (deltaY > 0 || current > zoomHeight)) {
				setZoomHeight(Math.max(zoomHeight, current + (int) (deltaY / 2)));
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Reset so the next gesture's first move measures from its own start.
			lastTouchY = -1;
			int height = zoomContainer.getLayoutParams().height;
			if (height > zoomHeight) {
				// Only a stretched header is animated back, over 200 ms, with one layout change
				// per animation frame.
				ValueAnimator animator = ValueAnimator.ofInt(height, zoomHeight);
				animator.setDuration(200);
				animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						setZoomHeight((Integer) animation.getAnimatedValue());
					}
				});
				animator.start();
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * Asked for the next page when the footer is clicked or pulled up.
	 */
	public interface PullListener {
		void onLoadMore();
	}

}
