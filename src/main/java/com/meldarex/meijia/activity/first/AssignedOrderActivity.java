/*
 * Lists orders for the assigned-order screen, ten per page, with pull-to-refresh and load-more.
 * The order list is kept in the shared cache under this class's name. Reopening the screen shows
 * the cached orders and computes the current page from their count instead of requesting again.
 * Requests go through loadPage, whose callback turns each returned order into an adapter item and
 * attaches the adapter on its first success. The refresh, load-more and retry listeners update the
 * page field before calling it.
 */
package com.meldarex.meijia.activity.first;

import android.os.Bundle;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.adapter.AssignedOrderAdapter;
import com.meldarex.meijia.bean.XBeangGrapOrder;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.XListView2;

import java.util.ArrayList;

public class AssignedOrderActivity extends BaseActivity {
	/**
	 * Holds wrapper items, not the raw orders the service returns; the load callback builds one
	 * wrapper per order.
	 */
	ArrayList<XBeangGrapOrder> orders;
	AssignedOrderAdapter adapter;
	int page = 1;
	XListView2 listView;
	com.listloader.view.ListLoader loader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_index);
		initHeader();
		initListView();
		// Without cached orders the first page is requested; with them the adapter is attached
		// directly.
		if (orders.size() == 0) {
			loadPage(1);
		} else {
			listView.setAdapter(adapter);
		}
	}

	private void initListView() {
		listView = (XListView2)findViewById(R.id.listView);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		Class<AssignedOrderActivity> mClass = AssignedOrderActivity.class;
		orders = (ArrayList<XBeangGrapOrder>) cacheManager.getCache().get(mClass.getName());
		if(orders==null){
			orders = new ArrayList<XBeangGrapOrder>();
			cacheManager.getCache().put(mClass.getName(),orders);
		}else{
			// E.g. 15 cached orders gives ceil(1.5) = 2, so load-more next asks for page 3.
			page = (int)Math.ceil(orders.size()/10.0);
			if(orders.size()<10){
				listView.setPullLoadEnable(false);
			}
		}

		adapter = new AssignedOrderAdapter(activity, orders);

		listView.setOnLoadListener(new AssignedOrderRefreshListener(AssignedOrderActivity.this));
		loader = new com.listloader.view.ListLoader(activity,listView);
		loader.setOnRetryClickListener(new AssignedOrderRetryListener(AssignedOrderActivity.this));
	};

	/**
	 * Requests 10 orders with the Grab_Belong filter. The callback is given the page, so page 1
	 * replaces the list and later pages append.
	 */
	final void loadPage(final int page) {
		loader.showLoading();
		AssignedOrderLoadCallback c = new AssignedOrderLoadCallback(AssignedOrderActivity.this, page);
		dataService.getAssignedOrders("Grab_Belong", page, 10, c);
	};

	private void initHeader() {
		CustomHeadLayout head = (CustomHeadLayout) findViewById(R.id.actionBar);
		head.setMidLeftText(getResources().getString(R.string.title_activity_assigned_order),false);
		head.setClickListeners(true, false, false, false, false);
		head.setOnHeadClickListener(new AssignedOrderHeadListener(AssignedOrderActivity.this));
	}

}
