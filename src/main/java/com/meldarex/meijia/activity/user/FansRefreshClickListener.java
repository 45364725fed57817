/*
 * Click handler that starts FansActivity's fan load again through loadFans, whatever view it is
 * attached to.
 */
package com.meldarex.meijia.activity.user;

import android.view.View;

class FansRefreshClickListener implements View.OnClickListener {

    final FansActivity activity;
    FansRefreshClickListener(FansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadFans();
    }
}
