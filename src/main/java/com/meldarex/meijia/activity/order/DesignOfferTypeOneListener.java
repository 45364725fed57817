/*
 * Click handler that opens DesignOfferActivity from the adapter's context. It passes the adapter's
 * orderId as "orderId" and 1 as "type", and OrderDetailAdapter attaches it to the button in row 6.
 */
package com.meldarex.meijia.activity.order;

import android.content.Intent;
import android.view.View;

class DesignOfferTypeOneListener implements View.OnClickListener{
	final OrderDetailAdapter adapter; 
	
	DesignOfferTypeOneListener(OrderDetailAdapter adapter) {
		this.adapter=adapter;
	}
	
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(adapter.context, DesignOfferActivity.class);
		intent.putExtra("orderId", adapter.orderId);
		intent.putExtra("type", 1);
		adapter.context.startActivity(intent);
	}
}
