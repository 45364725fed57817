// Stand-in for the MPAndroidChart (1.7.x) library's Transformer: maps (x index, value) to pixels in
// the chart's content area.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class Transformer {

	private float left, top, right, bottom;
	private float xMax = 1f;
	private float yMin = 0f, yMax = 1f;

	public void setContent(float left, float top, float right, float bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public void setRanges(float xMax, float yMin, float yMax) {
		this.xMax = xMax <= 0 ? 1f : xMax;
		this.yMin = yMin;
		this.yMax = yMax <= yMin ? yMin + 1f : yMax;
	}

	/** The horizontal zoom (always 1 here). */
	public float getScaleX() {
		return 1f;
	}

	/** Pixel pairs (x, y) for the entries, values scaled by phaseY. */
	public float[] generateTransformedValuesLineScatter(List<Entry> entries, float phaseY) {
		float[] pts = new float[entries.size() * 2];
		for (int i = 0; i < entries.size(); i++) {
			pts[2 * i] = entries.get(i).getXIndex();
			pts[2 * i + 1] = entries.get(i).getVal() * phaseY;
		}
		pointValuesToPixel(pts);
		return pts;
	}

	/** Maps pairs (x index, value) to pixels, in place. */
	public void pointValuesToPixel(float[] pts) {
		for (int i = 0; i + 1 < pts.length; i += 2) {
			pts[i] = left + (right - left) * (pts[i] / xMax);
			pts[i + 1] = bottom - (bottom - top) * ((pts[i + 1] - yMin) / (yMax - yMin));
		}
	}
}
