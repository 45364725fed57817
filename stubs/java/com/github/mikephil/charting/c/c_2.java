// Stand-in for the MPAndroidChart library's value-selected listener (obfuscated name "c_2").
package com.github.mikephil.charting.c;

import com.github.mikephil.charting.a.l;

public interface c_2 {
	/** An entry of a data set was tapped. */
	void a(l entry, int dataSetIndex);

	/** A tap hit no entry. */
	void a();
}
