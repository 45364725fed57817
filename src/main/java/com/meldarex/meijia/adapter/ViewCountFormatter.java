/*
 * Chart value formatter that prints a value rounded to a whole number followed by a fixed
 * view-count suffix, e.g. 12.6 gives 13 plus the suffix.
 */
package com.meldarex.meijia.adapter;

import com.github.mikephil.charting.utils.ValueFormatter;

class ViewCountFormatter implements ValueFormatter {
    final HomeAdapter homeAdapter;

    ViewCountFormatter(HomeAdapter homeAdapter) {
	this.homeAdapter = homeAdapter;
    }

    @Override
    public String getFormattedValue(float value) {
	return String.format("%.0f次浏览", value);
    }
}
