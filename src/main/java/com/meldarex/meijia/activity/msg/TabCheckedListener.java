/*
 * Switches MessageActivity's tab host when its radio group's checked button changes. raBtn_msg
 * selects the "msg" tab and turns sellerButton white and customerButton orange. raBtn_private
 * selects the "private" tab with the colors reversed. Other checked ids are ignored and change
 * nothing.
 */
package com.meldarex.meijia.activity.msg;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.mjbang.enterprise.R;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final MessageActivity activity;
    private final RadioButton sellerButton;
    private final RadioButton customerButton;

    TabCheckedListener(MessageActivity activity, RadioButton sellerButton, RadioButton customerButton ) {
        this.activity = activity;
        this.sellerButton = sellerButton;
        this.customerButton = customerButton;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The tags "msg" and "private" must match the tags registered on the activity's tab host.
        switch (checkedId) {
            case R.id.raBtn_msg:
                sellerButton.setTextColor(activity.getResources().getColor(R.color.White));
                customerButton.setTextColor(activity.getResources().getColor(R.color.Orange));
                activity.tabHost.setCurrentTabByTag("msg");
                break;
            case R.id.raBtn_private:
                sellerButton.setTextColor(activity.getResources().getColor(R.color.Orange));
                customerButton.setTextColor(activity.getResources().getColor(R.color.White));
                activity.tabHost.setCurrentTabByTag("private");
                break;
        }
    }
}
