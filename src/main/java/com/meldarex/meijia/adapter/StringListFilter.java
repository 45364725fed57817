/*
 * Filter handed out by StringListAdapter.getFilter; both steps only log their input under the
 * adapter's tag, and performFiltering returns null.
 */
package com.meldarex.meijia.adapter;

import android.util.Log;
import android.widget.Filter;

class StringListFilter extends Filter {
    final StringListAdapter stringListAdapter;

    StringListFilter(StringListAdapter stringListAdapter) {
	this.stringListAdapter = stringListAdapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
	Log.v(StringListAdapter.TAG, "constraint=" + constraint);
	return null;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
	Log.v(StringListAdapter.TAG, "constraint=" + constraint + ", results=" + results);
    }
}
