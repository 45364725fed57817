package com.meldarex.meijia.activity.first;

import com.meldarex.meijia.widget.XListView2;

class GraphViewRefreshListener implements XListView2.OnLoadListener {

    final GraphViewSubActivity activity;

    GraphViewRefreshListener(GraphViewSubActivity graphViewSubActivity) {
        activity = graphViewSubActivity;
    }

    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.loadPage(1);
    }

    @Override
    public void onLoadMore() {
        // page advances before the request, so the first load-more asks for page 2.
        activity.page++;
        activity.loadPage(activity.page);
    }
}
