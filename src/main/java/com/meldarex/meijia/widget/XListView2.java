package com.meldarex.meijia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * The pull-to-refresh list most screens use; its listener is set with setOnLoadListener or
 * setListViewListener.
 */
public class XListView2 extends XListView {

	public XListView2(Context context) {
		super(context);
	}

	public XListView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XListView2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	ViewTreeObserver.OnGlobalLayoutListener createLayoutListener() {
		return new XListView2LayoutListener(this);
	}

	@Override
	View.OnClickListener createFooterClickListener() {
		return new XListView2ClickListener(this);
	}

	public void setOnLoadListener(OnLoadListener listener) {
		setListViewListener(listener);
	}

	/**
	 * Called on a pull past the header (refresh) and on a footer click or pull-up (load more).
	 */
	public interface OnLoadListener extends RefreshLoadListener {
	}

}
