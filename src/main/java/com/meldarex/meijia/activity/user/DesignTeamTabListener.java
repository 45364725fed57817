/*
 * Switches DesignTeamActivity's tab host between the "msg" and "private" tabs when the radio
 * selection changes. It also swaps the text colours so the checked button is white and the other
 * is orange. The tags must match the ones registered on the tab host; any other checked id is
 * ignored.
 */
package com.meldarex.meijia.activity.user;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.mjbang.enterprise.R;

class DesignTeamTabListener implements RadioGroup.OnCheckedChangeListener {

    private final RadioButton raBtnMsg;
    private final RadioButton raBtnPrivate;
    final DesignTeamActivity activity;

    DesignTeamTabListener(DesignTeamActivity activity, RadioButton raBtnMsg, RadioButton raBtnPrivate) {
        this.activity = activity;
        this.raBtnMsg = raBtnMsg;
        this.raBtnPrivate = raBtnPrivate;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.raBtn_msg:
                raBtnMsg.setTextColor(activity.getResources().getColor(R.color.White));
                raBtnPrivate.setTextColor(activity.getResources().getColor(R.color.Orange));
                activity.tabHost.setCurrentTabByTag("msg");
                break;
            case R.id.raBtn_private:
                raBtnMsg.setTextColor(activity.getResources().getColor(R.color.Orange));
                raBtnPrivate.setTextColor(activity.getResources().getColor(R.color.White));
                activity.tabHost.setCurrentTabByTag("private");
                break;
        }
    }
}
