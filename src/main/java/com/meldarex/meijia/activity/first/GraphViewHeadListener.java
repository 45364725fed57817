/*
 * Head-bar click listener for GraphViewSubActivity: it keeps the activity it was built with and,
 * when the head reports a tapped item's position, may finish that activity.
 */
package com.meldarex.meijia.activity.first;

import com.meldarex.meijia.widget.CustomHeadLayout;

class GraphViewHeadListener implements CustomHeadLayout.OnHeadClickListener {

    final GraphViewSubActivity activity;

    GraphViewHeadListener(GraphViewSubActivity graphViewSubActivity) {
        activity = graphViewSubActivity;
    }

    @Override
    public void onHeadItemClick(int position) {
        // Only position 0 is handled, and it closes the activity.
        switch (position) {
            case 0:
                activity.finish();
                break;

            default:
                break;
        }
    }
}
