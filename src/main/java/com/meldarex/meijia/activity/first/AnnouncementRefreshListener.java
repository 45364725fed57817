package com.meldarex.meijia.activity.first;

import com.meldarex.meijia.widget.XListView2;

class AnnouncementRefreshListener implements XListView2.OnLoadListener {

    final AnnouncementActivity activity;

    AnnouncementRefreshListener(AnnouncementActivity announcementActivity) {
        activity = announcementActivity;
    }

    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.loadPage(1);
    }

    @Override
    public void onLoadMore() {
        // page advances before the request and goes back if it fails. Refresh sets it back to 1,
        // so load-more restarts from page 2.
        activity.page++;
        activity.loadPage(activity.page);
    }
}
