/*
 * Starts loading more items in the XListView when the view this listener is attached to is
 * clicked.
 */
package com.meldarex.meijia.widget;

import android.view.View;

class XListViewClickListener implements View.OnClickListener {
	
	final XListView listView;
	
	XListViewClickListener(XListView listView) {
		this.listView = listView;
	}
	
	@Override
	public void onClick(View v) {
		listView.startLoadMore();
	}
	
}
