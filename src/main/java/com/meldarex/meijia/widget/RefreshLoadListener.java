/*
 * Callback pair for a request to refresh and a request to load more items.
 */
package com.meldarex.meijia.widget;

/**
 * 刷新加载事件监听器
 */
public interface RefreshLoadListener {
	
	public void onRefresh();
	
	public void onLoadMore();

}
