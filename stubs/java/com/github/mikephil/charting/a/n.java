// Stand-in for the MPAndroidChart library's line data set (obfuscated name "n"): entries, a label,
// and how the line is drawn (color, width, point circles, fill under the line).
package com.github.mikephil.charting.a;

import android.graphics.Color;

import java.util.ArrayList;

public class n {

	private final ArrayList<l> entries;
	private final String label;
	private int color = Color.rgb(140, 234, 255);
	private float lineWidth = 1f;
	private float circleSize = 4f;
	private boolean drawCircles = true;
	private int fillColor;

	public n(ArrayList<l> entries, String label) {
		this.entries = entries == null ? new ArrayList<l>() : entries;
		this.label = label;
	}

	/** The entries. */
	public ArrayList<l> l() {
		return entries;
	}

	public String getLabel() {
		return label;
	}

	/** Sets the line width (px before density). */
	public void c(float width) {
		this.lineWidth = width;
	}

	/** The line width. */
	public float d() {
		return lineWidth;
	}

	/** Sets the radius of the point circles. */
	public void b(float size) {
		this.circleSize = size;
	}

	public float getCircleSize() {
		return circleSize;
	}

	/** Sets the line and circle color. */
	public void b(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	/** Sets the color filled under the line (0: no fill). */
	public void j(int color) {
		this.fillColor = color;
	}

	public int getFillColor() {
		return fillColor;
	}

	public void setDrawCircles(boolean draw) {
		this.drawCircles = draw;
	}

	/** Whether circles are drawn at the points. */
	public boolean h() {
		return drawCircles;
	}
}
