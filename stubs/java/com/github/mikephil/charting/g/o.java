// Stand-in for the MPAndroidChart library's x-axis labels (obfuscated name "o"): text size and
// color, position, and which labels are drawn (every c-th).
package com.github.mikephil.charting.g;

import android.graphics.Color;

public class o {

	/** Where the labels go. */
	public enum a_2 {
		TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
	}

	/** Every c-th label is drawn. */
	public int c = 1;
	private float textSize;
	private int textColor = Color.BLACK;
	private a_2 position = a_2.BOTTOM;
	private boolean centered;

	public o(float textSize) {
		this.textSize = textSize;
	}

	/** The label text size (px). */
	public float a() {
		return textSize;
	}

	public void setTextSize(float size) {
		this.textSize = size;
	}

	/** Sets the label color. */
	public void a(int color) {
		this.textColor = color;
	}

	public int getTextColor() {
		return textColor;
	}

	/** Sets where the labels go. */
	public void a(a_2 position) {
		this.position = position;
	}

	public a_2 getPosition() {
		return position;
	}

	/** Whether labels sit between two x indices instead of on them. */
	public boolean d() {
		return centered;
	}

	public void setCentered(boolean centered) {
		this.centered = centered;
	}
}
