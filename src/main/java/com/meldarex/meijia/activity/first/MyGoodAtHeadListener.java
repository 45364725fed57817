/*
 * Handles header clicks for MyGoodAtActivity: position 0 closes the activity, and every other
 * position falls to the default branch and does nothing.
 */
package com.meldarex.meijia.activity.first;

import com.meldarex.meijia.widget.CustomHeadLayout;

class MyGoodAtHeadListener implements CustomHeadLayout.OnHeadClickListener {

    final MyGoodAtActivity activity;

    MyGoodAtHeadListener(MyGoodAtActivity myGoodAtActivity) {
        activity = myGoodAtActivity;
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
