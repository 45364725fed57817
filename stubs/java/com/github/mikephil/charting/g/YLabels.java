// Part of the MPAndroidChart stand-in: the y-axis labels (color, how many).
package com.github.mikephil.charting.g;

import android.graphics.Color;

public class YLabels {

	private int textColor = Color.BLACK;
	private int count = 6;

	/** Sets the label color. */
	public void a(int color) {
		this.textColor = color;
	}

	public int getTextColor() {
		return textColor;
	}

	/** Sets how many labels the axis has. */
	public void b(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}
}
