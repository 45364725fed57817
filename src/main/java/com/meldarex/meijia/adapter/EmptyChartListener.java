package com.meldarex.meijia.adapter;

import com.github.mikephil.charting.a.l;
import com.github.mikephil.charting.c.c_2;

class EmptyChartListener implements c_2 {
    final HomeAdapter homeAdapter;

    EmptyChartListener(HomeAdapter homeAdapter) {
	this.homeAdapter = homeAdapter;
    }

    /**
     * Both callbacks have empty bodies, so these events change nothing.
     */
    @Override
    public void a(l e, int dataSetIndex) {
    }

    @Override
    public void a() {
    }
}
