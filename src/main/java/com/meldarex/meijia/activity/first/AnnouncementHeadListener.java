/*
 * Routes header clicks for the announcement screen: position 0 finishes the activity it was built
 * with, and every other position is ignored.
 */
package com.meldarex.meijia.activity.first;

import com.meldarex.meijia.widget.CustomHeadLayout;

class AnnouncementHeadListener implements CustomHeadLayout.OnHeadClickListener {

    final AnnouncementActivity activity;

    AnnouncementHeadListener(AnnouncementActivity announcementActivity) {
        activity = announcementActivity;
    }

    @Override
    public void onHeadItemClick(int position) {
        switch (position) {
            case 0:
                activity.finish();
                break;

            default:
                break;
        }
    }
}
