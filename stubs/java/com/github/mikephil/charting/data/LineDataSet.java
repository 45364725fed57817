// Stand-in for the MPAndroidChart (1.7.x) library's LineDataSet: entries, a label, and how the
// line is drawn (color, width, point circles, fill under the line).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;

public class LineDataSet {

	private final ArrayList<Entry> entries;
	private final String label;
	private int color = Color.rgb(140, 234, 255);
	private float lineWidth = 1f;
	private float circleSize = 4f;
	private boolean drawCircles = true;
	private int fillColor;

	public LineDataSet(ArrayList<Entry> entries, String label) {
		this.entries = entries == null ? new ArrayList<Entry>() : entries;
		this.label = label;
	}

	/** The entries. */
	public ArrayList<Entry> getYVals() {
		return entries;
	}

	public String getLabel() {
		return label;
	}

	/** Sets the line width (px before density). */
	public void setLineWidth(float width) {
		this.lineWidth = width;
	}

	/** The line width. */
	public float getLineWidth() {
		return lineWidth;
	}

	/** Sets the radius of the point circles. */
	public void setCircleSize(float size) {
		this.circleSize = size;
	}

	public float getCircleSize() {
		return circleSize;
	}

	/** Sets the line and circle color. */
	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	/** Sets the color filled under the line (0: no fill). */
	public void setFillColor(int color) {
		this.fillColor = color;
	}

	public int getFillColor() {
		return fillColor;
	}

	public void setDrawCircles(boolean draw) {
		this.drawCircles = draw;
	}

	/** Whether circles are drawn at the points. */
	public boolean isDrawCirclesEnabled() {
		return drawCircles;
	}
}
