package com.meldarex.meijia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Pull-to-refresh list that also reports how far its content has scrolled, for views that hide
 * and return with the scroll (quick return).
 */
public class XListViewForQReturn extends XListView {

	/**
	 * Heights of the rows seen so far, by position, to add up the rows above the first visible one.
	 */
	private final SparseIntArray rowHeights = new SparseIntArray();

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
	 * True once there are rows on screen to measure the scroll from.
	 */
	public boolean hasScrollY() {
		return getChildCount() > 0;
	}

	/**
	 * The content's scroll in pixels: the heights of the rows above the first visible one plus how
	 * far that row is scrolled out at the top.
	 */
	public int getComputedScrollY() {
		int first = getFirstVisiblePosition();
		for (int i = 0; i < getChildCount(); i++) {
			rowHeights.put(first + i, getChildAt(i).getHeight());
		}
		View top = getChildAt(0);
		if (top == null) {
			return 0;
		}
		int y = -top.getTop();
		for (int i = 0; i < first; i++) {
			y += rowHeights.get(i, top.getHeight());
		}
		return y;
	}

	public interface QReturnPullListener extends RefreshLoadListener {
	}

}
