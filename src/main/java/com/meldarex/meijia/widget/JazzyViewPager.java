package com.meldarex.meijia.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager whose pages may sit in OutlineContainers; outlineColor is the color they draw their
 * outline in.
 */
public class JazzyViewPager extends ViewPager {

	public static int outlineColor = Color.WHITE;

	public JazzyViewPager(Context context) {
		super(context);
	}

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
