/*
 * Chart value-selection listener whose callbacks do nothing, so selecting or clearing a chart
 * value has no effect; it holds only the HomeAdapter reference.
 */
package com.meldarex.meijia.adapter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.OnChartValueSelectedListener;

class EmptyChartListener implements OnChartValueSelectedListener {
    final HomeAdapter homeAdapter;

    EmptyChartListener(HomeAdapter homeAdapter) {
	this.homeAdapter = homeAdapter;
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex) {
    }

    @Override
    public void onNothingSelected() {
    }
}
