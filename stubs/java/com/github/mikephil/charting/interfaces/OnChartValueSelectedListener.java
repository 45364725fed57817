// Stand-in for the MPAndroidChart (1.7.x) library's OnChartValueSelectedListener.
package com.github.mikephil.charting.interfaces;

import com.github.mikephil.charting.data.Entry;

public interface OnChartValueSelectedListener {
	/** An entry of a data set was tapped. */
	void onValueSelected(Entry entry, int dataSetIndex);

	/** A tap hit no entry. */
	void onNothingSelected();
}
