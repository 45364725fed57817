/*
 * After the first layout pass, copies the header content's height into the list's
 * headerViewHeight, then unregisters itself so this happens only once.
 */
package com.meldarex.meijia.widget;

import android.view.ViewTreeObserver;

class XListViewForQReturnLayoutListener implements
		ViewTreeObserver.OnGlobalLayoutListener {

	final XListViewForQReturn listView;
	
	XListViewForQReturnLayoutListener(XListViewForQReturn view) {
		this.listView = view;
	}
	
	@Override
	public void onGlobalLayout() {
		listView.headerViewHeight = listView.headerViewContent.getHeight();
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
