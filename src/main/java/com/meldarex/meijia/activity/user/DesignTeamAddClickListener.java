/*
 * Opens DesignTeam_addActivity from the design team page when the add button is tapped.
 */
package com.meldarex.meijia.activity.user;

import android.content.Intent;
import android.view.View;

class DesignTeamAddClickListener implements View.OnClickListener {
    final DesignTeamActivity activity;

    DesignTeamAddClickListener(DesignTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, DesignTeam_addActivity.class);
        activity.startActivity(intent);
    }
}
