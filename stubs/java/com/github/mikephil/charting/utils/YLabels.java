// Stand-in for the MPAndroidChart (1.7.x) library's YLabels (the y-axis labels): color, how many.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class YLabels {

	private int textColor = Color.BLACK;
	private int count = 6;

	/** Sets the label color. */
	public void setTextColor(int color) {
		this.textColor = color;
	}

	public int getTextColor() {
		return textColor;
	}

	/** Sets how many labels the axis has. */
	public void setLabelCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}
}
