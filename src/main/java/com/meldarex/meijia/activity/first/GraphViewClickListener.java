package com.meldarex.meijia.activity.first;

import android.view.View;

class GraphViewClickListener implements View.OnClickListener {

    final GraphViewSubActivity activity;

    GraphViewClickListener(GraphViewSubActivity graphViewSubActivity) {
        activity = graphViewSubActivity;
    }

    @Override
    public void onClick(View view) {
        // Retry always restarts from page 1, whatever page failed, and load-more goes on from it.
        activity.page = 1;
        activity.loadPage(1);
    }
}
