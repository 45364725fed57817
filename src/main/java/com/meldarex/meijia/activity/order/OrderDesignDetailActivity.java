/*
 * Shows one order's address, budget, creation time and log list, loaded by the id passed under
 * "orderID". onCreate reads the id, initViews binds the views and the ListLoader, and loadOrder
 * shows the loading state and requests the detail through dataService with an OrderDetailCallback
 * bound to this activity. refreshUi draws from the order field and picks the log adapter by the
 * order's body type.
 */
package com.meldarex.meijia.activity.order;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.loading.helper.ListLoader;
import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.bean.BeanOrder;
import com.meldarex.meijia.bean.XBeanOrder;
import com.meldarex.meijia.util.ToastUtils;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.ExtendedListView;

import java.util.ArrayList;
import java.util.List;

import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;

public class OrderDesignDetailActivity extends BaseActivity implements
		CustomHeadLayout.OnHeadClickListener {

	private ImageView headImage;
	private TextView addressText, infoText, timeText;
	private ExtendedListView logList;
	private OrderProgressAdapter fitmentAdapter;
	private OrderDetailAdapter designAdapter;

	private String orderId;
	XBeanOrder order;
	ListLoader loadHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		orderId = getIntent().getStringExtra("orderID");
		initViews();
		loadOrder();
	}

	private void loadOrder() {
		loadHelper.showLoading();
		// loadHelper must exist before this call, which is why onCreate runs initViews first.
		dataService.getOrderDetail(orderId, new OrderDetailCallback(this));
	}

	protected void refreshUi() {
		// Nothing is drawn while order is null, so a call before the detail arrives leaves the
		// views as inflated.
		if (order != null) {
			// Only the exact value "DesignOrder" selects the design icon and OrderDetailAdapter;
			// every other body type gets the fitment icon and OrderProgressAdapter.
			if (order.getBody_type().equals("DesignOrder")) {
				headImage.setImageResource(R.drawable.icon_design);
				designAdapter = new OrderDetailAdapter(this, order.getOrderId(),
						order.getLogs());
				AlphaInAnimationAdapter alphaAdapter = new AlphaInAnimationAdapter(
						designAdapter);
				// The animation wrapper is given the list it animates before it becomes that
				// list's adapter.
				alphaAdapter.setAbsListView(logList);
				logList.setAdapter(alphaAdapter);
			} else {
				headImage.setImageResource(R.drawable.icon_fitment);
				fitmentAdapter = new OrderProgressAdapter(this, order.getOrderId(),
						order.getLogs());
				AlphaInAnimationAdapter alphaAdapter = new AlphaInAnimationAdapter(
						fitmentAdapter);
				alphaAdapter.setAbsListView(logList);
				logList.setAdapter(alphaAdapter);
			}
			// Posting queues EmptyRunnable on the list's message queue, so it runs after refreshUi
			// returns rather than during this call.
			logList.post(new EmptyRunnable(logList));
			
			addressText.setText(order.getAddress());
			infoText.setText(order.getBudget());
			timeText.setText(order.getCreated_at());
		}
	}

	private void initViews() {
		CustomHeadLayout customHeadLayout = (CustomHeadLayout) findViewById(R.id.orderDetailLayout);
		customHeadLayout.setMidLeftText("订单详情", false);
		customHeadLayout.setClickListeners(true, false, false, true, false);
		customHeadLayout.setRightFirstIcon(R.drawable.btn_tab_share);
		customHeadLayout.setOnHeadClickListener(this);

		headImage = (ImageView) findViewById(R.id.iv_head);
		addressText = (TextView) findViewById(R.id.tv_address);
		infoText = (TextView) findViewById(R.id.tv_info);
		timeText = (TextView) findViewById(R.id.tv_time);
		logList = (ExtendedListView) findViewById(R.id.elv_order);
		if (loadHelper == null) {
			loadHelper = new ListLoader(this, logList);
		}
		loadHelper.setOnRetryClickListener(new OrderDetailEmptyClickListener(
				this));

		BeanOrder orderProgressListByID = new BeanOrder();
		List<String> imageUrls = new ArrayList<String>();
	}

	@Override
	public void onHeadItemClick(int id) {
		switch (id) {
		case 0:
			finish();
			break;
		// Ids 0 and 3 match the positions of the two flags set true in setClickListeners; id 3
		// only shows a toast.
		case 3:
			ToastUtils.showToast("TODO  分享!!!");
			break;
		}
	}
}
