/*
 * Maps the four tab radio buttons to tab indexes 0 to 3 on the main activity, then shows that
 * tab's fragment.
 */
package com.meldarex.meijia.activity;

import android.widget.RadioGroup;

import cn.mjbang.enterprise.R;

class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    final MainActivity activity;

    MainTabCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radioButton0:
                activity.currentTab = 0;
                break;
            case R.id.radioButton1:
                activity.currentTab = 1;
                break;
            case R.id.radioButton2:
                activity.currentTab = 2;
                break;
            case R.id.radioButton3:
                activity.currentTab = 3;
                break;
        }

        // Runs on every change. An unlisted id leaves currentTab unchanged, so the previous tab's
        // fragment is shown again.
        activity.showCurrentFragment();
    }
}
