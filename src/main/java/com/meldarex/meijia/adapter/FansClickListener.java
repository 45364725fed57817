/*
 * Opens PrivateLetterActivity to message one buyer, passing the buyer's id, the recipient type and
 * the nickname as extras; a click on a row with no buyer does nothing.
 */
package com.meldarex.meijia.adapter;

import android.content.Intent;
import android.view.View;

import com.meldarex.meijia.activity.user.PrivateLetterActivity;
import com.meldarex.meijia.bean.BeanBuyer;

class FansClickListener implements View.OnClickListener {
    final FansAdapter fansAdapter;
    private final BeanBuyer buyer;

    FansClickListener(FansAdapter fansAdapter, BeanBuyer buyer) {
	this.fansAdapter = fansAdapter;
	this.buyer = buyer;
    }

    @Override
    public void onClick(View v) {
	if (buyer != null) {
	    Intent intent = new Intent(fansAdapter.context, PrivateLetterActivity.class);
	    intent.putExtra("to_id", buyer.getId());
	    // The recipient type here is always the literal "Buyer", while MessageClickListener reads
	    // it from the message.
	    intent.putExtra("to_type", "Buyer");
	    intent.putExtra("nickname", buyer.getNickname());
	    fansAdapter.context.startActivity(intent);
	}
    }
}
