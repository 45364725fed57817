// Stand-in for the MPAndroidChart library's line data (obfuscated name "m"): x labels and data sets.
package com.github.mikephil.charting.a;

import java.util.ArrayList;

public class m {

	private final ArrayList<String> xVals;
	private final ArrayList<n> dataSets;

	public m(ArrayList<String> xVals, ArrayList<n> dataSets) {
		this.xVals = xVals == null ? new ArrayList<String>() : xVals;
		this.dataSets = dataSets == null ? new ArrayList<n>() : dataSets;
	}

	/** The x labels. */
	public ArrayList<String> k() {
		return xVals;
	}

	/** The data sets. */
	public ArrayList<n> l() {
		return dataSets;
	}

	/** The number of entries over all data sets. */
	public int j() {
		int count = 0;
		for (n set : dataSets) {
			count += set.l().size();
		}
		return count;
	}

	/** The number of data sets. */
	public int e() {
		return dataSets.size();
	}

	/** The number of x labels. */
	public int m() {
		return xVals.size();
	}
}
