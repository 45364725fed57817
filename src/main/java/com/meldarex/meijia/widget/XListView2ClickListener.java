/*
 * Starts loading more items in the XListView2 when the view this listener is attached to is
 * clicked.
 */
package com.meldarex.meijia.widget;

import android.view.View;

class XListView2ClickListener implements View.OnClickListener {
	
	final XListView2 listView;
	
	XListView2ClickListener(XListView2 listView) {
		this.listView = listView;
	}
	
	@Override
	public void onClick(View v) {
		listView.startLoadMore();
	}
	
}
