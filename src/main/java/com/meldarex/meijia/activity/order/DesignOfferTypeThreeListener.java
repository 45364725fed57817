/*
 * Click handler that opens DesignOfferActivity with type 3 and the adapter's orderId, reading
 * orderId at click time. OrderDetailAdapter attaches it to the upload button in row 2.
 */
package com.meldarex.meijia.activity.order;

import android.content.Intent;
import android.view.View;

class DesignOfferTypeThreeListener implements View.OnClickListener {
	final OrderDetailAdapter adapter;
	
	DesignOfferTypeThreeListener(OrderDetailAdapter adapter) {
		this.adapter=adapter;
	}
	
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(adapter.context, DesignOfferActivity.class);
		intent.putExtra("type", 3);
		intent.putExtra("orderId", adapter.orderId);
		adapter.context.startActivity(intent);			
	}	
}
