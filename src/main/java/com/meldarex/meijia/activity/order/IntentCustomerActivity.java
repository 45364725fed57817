/*
 * Shows a fixed ten-row customer list in which each row's status text and action button alternate
 * by position. It reuses the focus-customer screen and row layouts; initTopLayout sets up the
 * header and attaches an IntentCustomerAdapter, and header id 0 closes the activity.
 */
package com.meldarex.meijia.activity.order;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.adapter.ViewHolderBaseAdapter;
import com.meldarex.meijia.widget.CustomHeadLayout;

/**
 * 意向客户
 */
public class IntentCustomerActivity extends BaseActivity implements CustomHeadLayout.OnHeadClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_focus_customer);
		initTopLayout();
	}
	
	private void initTopLayout() {
	    CustomHeadLayout topLayout = (CustomHeadLayout) findViewById(R.id.topLayout);
		topLayout.setMidLeftText("意向客户", false);
		topLayout.setClickListeners(true, false, false, false, false);
		topLayout.setOnHeadClickListener(this);
		((ListView) findViewById(R.id.lv_customer)).setAdapter(new IntentCustomerAdapter());
	}
	
	public class IntentCustomerAdapter extends ViewHolderBaseAdapter
	{
		final IntentCustomerActivity activity = IntentCustomerActivity.this;

		public IntentCustomerAdapter() {
			super(IntentCustomerActivity.this);
		}
		
		@Override
		public int getCount() {
			return 10;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_focus_customer;
		}

		@Override
		public View getItemView(int position, View convertView, ViewGroup parent, 
				com.meldarex.meijia.adapter.ViewHolderBaseAdapter.ViewHolder holder) {
			TextView orderStatusTxt = (TextView) holder.findView(convertView, R.id.tv_order_status);
			Button btnMake = (Button) holder.findView(convertView, R.id.btn_make);
			// Even positions get the design/quote label with an overdue-measurement prompt, and
			// odd positions get the contact label with a measurement time; positions 0 and 2 take
			// the first branch, position 1 the second.
			if (position%2==0) 
			{
				btnMake.setText("设计/报价");
				orderStatusTxt.setText("量房时间已过,是否报价?");
			}
			else
			{
				btnMake.setText("联系TA");
				orderStatusTxt.setText("量房时间:2014年12月25日 10:00");
			}
			// Visibility and texts are set on every bind because convertView may be a recycled row
			// left in another state.
			btnMake.setVisibility(View.VISIBLE);
			// A new listener is attached on each bind, replacing the one from the row's earlier
			// position; it receives this adapter, not the activity, together with the row
			// position.
			btnMake.setOnClickListener(new IntentCustomerClickListener(this,position));

			return convertView;
		}
		
	}

	@Override
	public void onHeadItemClick(int id) {
		switch (id) {
		
		case 0:
			finish();
			break;

		default:
			break;
		}
	}
}
