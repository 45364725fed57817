// Stand-in for the MPAndroidChart (1.7.x) library's LineData: x labels and data sets.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class LineData {

	private final ArrayList<String> xVals;
	private final ArrayList<LineDataSet> dataSets;

	public LineData(ArrayList<String> xVals, ArrayList<LineDataSet> dataSets) {
		this.xVals = xVals == null ? new ArrayList<String>() : xVals;
		this.dataSets = dataSets == null ? new ArrayList<LineDataSet>() : dataSets;
	}

	/** The x labels. */
	public ArrayList<String> getXVals() {
		return xVals;
	}

	/** The data sets. */
	public ArrayList<LineDataSet> getDataSets() {
		return dataSets;
	}

	/** The number of entries over all data sets. */
	public int getYValCount() {
		int count = 0;
		for (LineDataSet set : dataSets) {
			count += set.getYVals().size();
		}
		return count;
	}

	/** The number of data sets. */
	public int getDataSetCount() {
		return dataSets.size();
	}

	/** The number of x labels. */
	public int getXValCount() {
		return xVals.size();
	}
}
