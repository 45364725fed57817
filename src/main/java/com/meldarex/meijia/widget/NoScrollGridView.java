/*
 * A GridView that reports a height tall enough for all of its rows, so it never scrolls by itself.
 * Width measurement is left unchanged.
 */
package com.meldarex.meijia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 自定义的GridView，重写onMeasure方法，使其不能滚动；
 * */
public class NoScrollGridView extends GridView {
	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScrollGridView(Context context) {
		super(context);
	}

	public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/* 以AT_MOST模式和极大的高度（Integer.MAX_VALUE >> 2）测量，使GridView展开显示全部内容 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 fits in the 30 size bits of a MeasureSpec. The top two bits hold
		// the mode, so a larger size would spill into them.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
