// Stand-in for the MPAndroidChart library's entry (obfuscated name "l"): one value at an x index.
package com.github.mikephil.charting.a;

public class l {

	private final float value;
	private final int xIndex;

	public l(float value, int xIndex) {
		this.value = value;
		this.xIndex = xIndex;
	}

	/** The value. */
	public float d() {
		return value;
	}

	/** The x index. */
	public int j() {
		return xIndex;
	}
}
