/*
 * Routes header clicks for the assigned-order screen: position 0 finishes the activity it was
 * built with, and every other position is ignored.
 */
package com.meldarex.meijia.activity.first;

import com.meldarex.meijia.widget.CustomHeadLayout;

class AssignedOrderHeadListener implements CustomHeadLayout.OnHeadClickListener {

    final AssignedOrderActivity activity;

    AssignedOrderHeadListener(AssignedOrderActivity assignedOrderActivity) {
        activity = assignedOrderActivity;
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
