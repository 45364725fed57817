/*
 * Shows the shared order-detail layout and header without loading any order; header id 0 closes
 * the activity and id 3 shows a toast.
 */
package com.meldarex.meijia.activity.order;

import android.os.Bundle;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.util.ToastUtils;
import com.meldarex.meijia.widget.CustomHeadLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderFitmentDetailActivity extends BaseActivity implements CustomHeadLayout.OnHeadClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		initViews();
		
	}
	
	private void initViews() {
		CustomHeadLayout customHeadLayout = (CustomHeadLayout)findViewById(R.id.orderDetailLayout);
		customHeadLayout.setMidLeftText("订单详情", false);
		customHeadLayout.setClickListeners(true, false, false, true, false);
		customHeadLayout.setRightFirstIcon(R.drawable.btn_tab_share);
		customHeadLayout.setOnHeadClickListener(this);
		// Builds eight unselected SelectionState entries numbered from 8 down to 1; the list
		// exists only inside initViews.
		List<SelectionState> selStates = new ArrayList<SelectionState>();
		
		for (int i = 8; i > 0; i--) {
			selStates.add(new SelectionState(i, false));
		}
	}

	@Override
	public void onHeadItemClick(int id) {
		switch (id) {
		case 0:
			finish();
			break;
		case 3:
			ToastUtils.showToast("TODO  分享!!!");
			break;

		default:
			break;
		}
	}
}
