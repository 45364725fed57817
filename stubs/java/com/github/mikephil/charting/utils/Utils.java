// Stand-in for the MPAndroidChart (1.7.x) library's drawing utilities, Utils.
package com.github.mikephil.charting.utils;

import android.graphics.Paint;

public final class Utils {

	private Utils() {
	}

	/** The width of text drawn with paint. */
	public static float calcTextWidth(Paint paint, String text) {
		return text == null ? 0f : paint.measureText(text);
	}
}
