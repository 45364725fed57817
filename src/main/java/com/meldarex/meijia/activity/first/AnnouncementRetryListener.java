package com.meldarex.meijia.activity.first;

import android.view.View;

class AnnouncementRetryListener implements View.OnClickListener {

    final AnnouncementActivity activity;

    AnnouncementRetryListener(AnnouncementActivity announcementActivity) {
        activity = announcementActivity;
    }

    @Override
    public void onClick(View view) {
        // Retry always restarts from page 1, whatever page failed, and load-more goes on from it.
        activity.page = 1;
        activity.loadPage(1);
    }
}
