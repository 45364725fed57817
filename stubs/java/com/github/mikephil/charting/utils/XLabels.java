// Stand-in for the MPAndroidChart (1.7.x) library's XLabels (the x-axis labels): text size and
// color, position, and which labels are drawn (every mXAxisLabelModulus-th).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class XLabels {

	/** Where the labels go. */
	public enum XLabelPosition {
		TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
	}

	/** Every mXAxisLabelModulus-th label is drawn. */
	public int mXAxisLabelModulus = 1;
	private float textSize;
	private int textColor = Color.BLACK;
	private XLabelPosition position = XLabelPosition.BOTTOM;
	private boolean centered;

	public XLabels(float textSize) {
		this.textSize = textSize;
	}

	/** The label text size (px). */
	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float size) {
		this.textSize = size;
	}

	/** Sets the label color. */
	public void setTextColor(int color) {
		this.textColor = color;
	}

	public int getTextColor() {
		return textColor;
	}

	/** Sets where the labels go. */
	public void setPosition(XLabelPosition position) {
		this.position = position;
	}

	public XLabelPosition getPosition() {
		return position;
	}

	/** Whether labels sit between two x indices instead of on them. */
	public boolean isCenterXLabelsEnabled() {
		return centered;
	}

	public void setCentered(boolean centered) {
		this.centered = centered;
	}
}
