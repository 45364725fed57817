/*
 * Lists the merchant's closed orders with pull-to-refresh and load-more paging, and opens a detail
 * screen when a row is tapped. onCreate builds the header, list, adapter and ListLoader, then
 * calls loadOrders, which shows the loading state and requests one page from MerchantApi.
 * onRefresh and onLoadMore only change the page field before calling loadOrders again, so page is
 * the state shared between the list callbacks and the request.
 */
package com.meldarex.meijia.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.mjbang.enterprise.R;

import com.loading.helper.ListLoader;
import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.adapter.OrderListAdapter;
import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.bean.XBeanOrder;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.XListView2;

import java.util.ArrayList;
import java.util.List;

public class HistoryOrdersActivity extends BaseActivity implements
		CustomHeadLayout.OnHeadClickListener, XListView2.OnLoadListener,
		AdapterView.OnItemClickListener {

	XListView2 listView;
	ListLoader loadHelper;
	OrderListAdapter adapter;
	/**
	 * One-based page number sent with each request: refresh resets it to 1 and each load-more adds
	 * one, so after two load-mores it is 3.
	 */
	int page = 1;
	/**
	 * Backing list handed to the adapter; onItemClick reads rows from it by index.
	 */
	List<XBeanOrder> orders = new ArrayList<XBeanOrder>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history_orders);
		initViews();
		loadOrders();
	}

	private void initViews() {
		CustomHeadLayout topLayout = (CustomHeadLayout) findViewById(R.id.topLayout);
		topLayout.setMidLeftText("完成的订单", false);
		topLayout.setClickListeners(true, false, false, false, false);
		topLayout.setOnHeadClickListener(this);

		listView = (XListView2) findViewById(R.id.xlv_order);
		adapter = new OrderListAdapter(this, orders);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setOnLoadListener(this);
		if (loadHelper == null) {
			loadHelper = new ListLoader(this, listView);
		}
		loadHelper.setOnRetryClickListener(backListener);
		listView.setOnItemClickListener(this);
	}

	private void loadOrders() {
		loadHelper.showLoading();
		// Requests ten orders per page with the status filter "Close"; the reply goes to a
		// HistoryOrdersCallback bound to this activity.
		MerchantApi.getInstance().getOrderList("Close", page, 10,
				new HistoryOrdersCallback(this));
	}

	@Override
	public void onHeadItemClick(int id) {
		switch (id) {
		case 0:
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, OrderDesignDetailActivity.class);
		// Row positions are one ahead of list indexes here, so tapping position 1 opens
		// orders.get(0); the id travels under the "orderID" key that OrderDesignDetailActivity
		// reads.
		intent.putExtra("orderID", orders.get(position - 1).getOrderId());
		startActivity(intent);
	}

	@Override
	public void onRefresh() {
		page = 1;
		loadOrders();
	}

	@Override
	public void onLoadMore() {
		++page;
		loadOrders();
	}

	/**
	 * Field initialisers run when the activity is constructed, before onCreate, so initViews can
	 * hand this listener to the loader even though it is declared last.
	 */
	private android.view.View.OnClickListener backListener = new HistoryOrdersEmptyClickListener(this);

}
