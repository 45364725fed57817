/*
 * Starts PrivateLetterActivity addressed to one buyer, captured when the row was bound. It passes
 * the buyer's id, the fixed recipient type "Buyer" and the nickname as extras, and uses the
 * adapter's context.
 */
package com.meldarex.meijia.adapter;

import android.content.Intent;
import android.view.View;

import com.meldarex.meijia.activity.user.PrivateLetterActivity;
import com.meldarex.meijia.bean.BeanBuyer;

class PotentialCustomerClickListener implements View.OnClickListener{
    private final BeanBuyer buyer;
    final PotentialCustomerAdapter adapter;

    PotentialCustomerClickListener(PotentialCustomerAdapter adapter, BeanBuyer buyer) {
        this.adapter = adapter;
        this.buyer = buyer;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, PrivateLetterActivity.class);
            intent.putExtra("to_id", buyer.getId());
        intent.putExtra("to_type", "Buyer");
            intent.putExtra("nickname", buyer.getNickname());
        adapter.context.startActivity(intent);
    }
}
