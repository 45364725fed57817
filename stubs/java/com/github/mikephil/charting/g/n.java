// Stand-in for the MPAndroidChart library's value formatter (obfuscated name "n").
package com.github.mikephil.charting.g;

public interface n {
	/** The text shown for a value. */
	String a(float value);
}
