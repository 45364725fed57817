// Stand-in for the MPAndroidChart library's drawing utilities (obfuscated name "m").
package com.github.mikephil.charting.g;

import android.graphics.Paint;

public final class m {

	private m() {
	}

	/** The width of text drawn with paint. */
	public static float a(Paint paint, String text) {
		return text == null ? 0f : paint.measureText(text);
	}
}
