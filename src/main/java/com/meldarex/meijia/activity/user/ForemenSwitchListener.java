/*
 * Reacts when the foreman switch is turned on. It vibrates, turns the designer switch off so only
 * one role stays selected, and opens DesignTeam_addForemenActivity; turning the switch off does
 * nothing.
 */
package com.meldarex.meijia.activity.user;

import android.content.Intent;

import com.meldarex.meijia.widget.SwitchButton_s;

class ForemenSwitchListener implements SwitchButton_s.SwitchButtonListener {
    final DesignTeam_addActivity activity;

    ForemenSwitchListener(DesignTeam_addActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SwitchButton_s button, boolean isChecked) {
        if (isChecked) {
            // 设置为工长
            activity.vibrate2();
            // 关闭设置为设计师
            activity.designerSwitch.setChecked(false);
            // 跳转
            Intent intent = new Intent();
            intent.setClass(activity, DesignTeam_addForemenActivity.class);
            activity.startActivity(intent);
        }
    }
}
