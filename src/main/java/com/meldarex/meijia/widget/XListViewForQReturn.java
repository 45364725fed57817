package com.meldarex.meijia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;

/**
 * Pull-to-refresh list that also reports how far its content has scrolled, for views that hide
 * and return with the scroll (quick return).
 */
public class XListViewForQReturn extends XListView {

	/**
	 * Top of each row in the content, by list position, as measured by measureItemHeights.
	 */
	private int[] itemOffsetY;
	private boolean scrollIsComputed = false;

	public XListViewForQReturn(Context context) {
		super(context);
	}

	public XListViewForQReturn(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XListViewForQReturn(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	ViewTreeObserver.OnGlobalLayoutListener createLayoutListener() {
		return new XListViewForQReturnLayoutListener(this);
	}

	@Override
	View.OnClickListener createFooterClickListener() {
		return new XListViewForQReturnClickListener(this);
	}

	/**
	 * Measures every row of the adapter (headers and footer included) to know where each one
	 * starts; run it again when the data changes.
	 */
	public void measureItemHeights() {
		ListAdapter adapter = getAdapter();
		if (adapter == null) {
			return;
		}
		int count = adapter.getCount();
		itemOffsetY = new int[count];
		int widthSpec = getWidth() > 0 ? MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int height = 0;
		for (int i = 0; i < count; i++) {
			View view = adapter.getView(i, null, this);
			view.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			itemOffsetY[i] = height;
			height += view.getMeasuredHeight();
		}
		scrollIsComputed = true;
	}

	/**
	 * True once measureItemHeights has run.
	 */
	public boolean hasScrollY() {
		return scrollIsComputed;
	}

	/**
	 * The content's scroll in pixels: where the first visible row starts, less how far it is
	 * scrolled out at the top.
	 */
	public int getComputedScrollY() {
		int first = getFirstVisiblePosition();
		View top = getChildAt(0);
		if (top == null || itemOffsetY == null || first >= itemOffsetY.length) {
			return 0;
		}
		return itemOffsetY[first] - top.getTop();
	}

	public interface QReturnPullListener extends RefreshLoadListener {
	}

}
