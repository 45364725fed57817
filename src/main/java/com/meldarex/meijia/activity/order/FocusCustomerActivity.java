/*
 * Shows a fixed-length customer list under a header whose id 0 tap closes the screen. onCreate
 * inflates the layout, then initTopLayout configures the header, registers this activity as its
 * click listener and attaches a FocusCustomerAdapter to the list; onHeadItemClick then receives
 * the header taps.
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
 * 重点客户
 */
public class FocusCustomerActivity extends BaseActivity implements CustomHeadLayout.OnHeadClickListener {

	/**
	 * Sets up the header and the customer list.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_focus_customer);
		initTopLayout();
	}
	
	private void initTopLayout() {
	    CustomHeadLayout topLayout = (CustomHeadLayout) findViewById(R.id.topLayout);
		topLayout.setMidLeftText("重点客户", false);
		topLayout.setClickListeners(true, false, false, false, false);
		topLayout.setOnHeadClickListener(this);
		((ListView) findViewById(R.id.lv_customer)).setAdapter(new FocusCustomerAdapter());
	}
	
	/**
	 * Rows are bound through ViewHolderBaseAdapter: getLayoutId names the row layout, and
	 * getItemView receives convertView plus a holder whose findView looks up children within that
	 * row.
	 */
	public class FocusCustomerAdapter extends ViewHolderBaseAdapter
	{

		public FocusCustomerAdapter() {
			super(FocusCustomerActivity.this);
		}
		
		@Override
		public int getCount() {
			// The row count does not depend on any data, so the list always shows ten rows.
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
			// The action button is hidden in every row here, while the intent-customer list shows
			// it from the same row layout.
			btnMake.setVisibility(View.GONE);

			return convertView;
		}
		
	}

	@Override
	public void onHeadItemClick(int id) {
		switch (id) {
		
		// Id 0 is the only header id handled, and it closes the activity; all other ids are
		// ignored.
		case 0:
			finish();
			break;

		default:
			break;
		}
	}
}
