package com.meldarex.meijia.activity.first;

import android.view.View;

class GongZhangListRetryListener implements View.OnClickListener {

    final GongZhangListActivity activity;

    GongZhangListRetryListener(GongZhangListActivity gongZhangListActivity) {
        activity = gongZhangListActivity;
    }

    @Override
    public void onClick(View view) {
        // Retry always restarts from page 1, whatever page failed, and load-more goes on from it.
        activity.page = 1;
        activity.loadPage(1);
    }
}
