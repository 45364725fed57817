/*
 * Click handler for the history orders empty view; its onClick body is empty, so a tap changes
 * nothing.
 */
package com.meldarex.meijia.activity.order;

import android.view.View;

class HistoryOrdersEmptyClickListener implements View.OnClickListener {

    final HistoryOrdersActivity activity;

    HistoryOrdersEmptyClickListener(HistoryOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }

}
