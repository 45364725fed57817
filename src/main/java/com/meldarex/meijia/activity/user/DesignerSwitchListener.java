/*
 * Reacts when the designer switch on the add-team-member page is turned on. It vibrates, turns the
 * foreman switch off so only one role stays selected, and opens the add-designer page; turning the
 * switch off does nothing.
 */
package com.meldarex.meijia.activity.user;

import android.content.Intent;

import com.meldarex.meijia.widget.SwitchButton_s;

class DesignerSwitchListener implements SwitchButton_s.SwitchButtonListener {
    final DesignTeam_addActivity activity;

    DesignerSwitchListener(DesignTeam_addActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SwitchButton_s button, boolean isChecked) {
        if (isChecked) {
            // 设置为设计师
            activity.vibrate2();
            // If this notifies ForemenSwitchListener, it does so with false, which that listener
            // ignores, so the two switches don't toggle each other back and forth.
            activity.foremenSwitch.setChecked(false);
            Intent intent = new Intent();
            intent.setClass(activity, DesignTeam_addDesignerActivity.class);
            activity.startActivity(intent);
        }
    }
}
