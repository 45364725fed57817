package com.meldarex.meijia.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A list shown at its full height, like ListViewForScrollView, under the name the order detail
 * screen uses.
 */
public class ExtendedListView extends ListViewForScrollView {

	public ExtendedListView(Context context) {
		super(context);
	}

	public ExtendedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExtendedListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
