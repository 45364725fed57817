package com.meldarex.meijia.activity.user;

import android.view.View;

/**
 * Click handler that loads the potential customers again.
 */
class CustomerClickListener implements View.OnClickListener {

    final PotentialCustomers activity;

    CustomerClickListener(PotentialCustomers activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadCustomers();
    }
}
