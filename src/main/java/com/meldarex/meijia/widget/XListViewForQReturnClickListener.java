/*
 * Starts loading more items in the XListViewForQReturn when the view this listener is attached to
 * is clicked.
 */
package com.meldarex.meijia.widget;

import android.view.View;

class XListViewForQReturnClickListener implements View.OnClickListener {

	final XListViewForQReturn listView;
	
	XListViewForQReturnClickListener(XListViewForQReturn view) {
		this.listView = view;
	}
	
	@Override
	public void onClick(View v) {
		listView.startLoadMore();
	}

}
