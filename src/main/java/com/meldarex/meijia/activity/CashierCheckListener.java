/*
 * Handles a tap on one bank row of the cashier list. It stores that row's index as selectedIndex,
 * unchecks the ali, visa and union check boxes so only the bank choice stays marked, and redraws
 * the bank list so the new selection shows.
 */
package com.meldarex.meijia.activity;

import android.view.View;

class CashierCheckListener implements View.OnClickListener {

    final CashierActivity.BankAdapter adapterHolder;
    private final int index;

    CashierCheckListener(CashierActivity.BankAdapter adapterHolder, int index) {
        this.adapterHolder = adapterHolder;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        adapterHolder.activity.selectedIndex = index;
        adapterHolder.activity.aliCheckBox.setChecked(false);
        adapterHolder.activity.visaCheckBox.setChecked(false);
        adapterHolder.activity.unionCheckBox.setChecked(false);
        adapterHolder.activity.bankAdapter.notifyDataSetChanged();
    }
}
