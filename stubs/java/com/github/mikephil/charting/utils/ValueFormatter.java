// Stand-in for the MPAndroidChart (1.7.x) library's ValueFormatter.
package com.github.mikephil.charting.utils;

public interface ValueFormatter {
	/** The text shown for a value. */
	String getFormattedValue(float value);
}
