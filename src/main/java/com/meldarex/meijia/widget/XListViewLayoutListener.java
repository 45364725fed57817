/*
 * Copies the header content's height into the list's headerViewHeight once layout has given the
 * header a size, since getHeight returns 0 before layout.
 */
package com.meldarex.meijia.widget;

import android.view.ViewTreeObserver;

class XListViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final XListView listView;
	
	XListViewLayoutListener(XListView view) {
		this.listView = view;
	}
	
	@Override
	public void onGlobalLayout() {
		// 在该布局组件初始化完成之后移除该监听器
		listView.headerViewHeight = listView.headerViewContent.getHeight();
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
