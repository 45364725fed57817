// Stand-in for the MPAndroidChart (1.7.x) library's Entry: one value at an x index.
package com.github.mikephil.charting.data;

public class Entry {

	private final float value;
	private final int xIndex;

	public Entry(float value, int xIndex) {
		this.value = value;
		this.xIndex = xIndex;
	}

	/** The value. */
	public float getVal() {
		return value;
	}

	/** The x index. */
	public int getXIndex() {
		return xIndex;
	}
}
