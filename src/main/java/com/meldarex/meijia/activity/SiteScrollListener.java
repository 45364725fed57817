/*
 * Keeps the letter bar and the pinned section header over the city list in step with scrolling.
 * The first visible row's section is selected in the letter bar and its letter shown in the
 * overlay, which is pushed up as the next section arrives.
 */
package com.meldarex.meijia.activity;

import android.view.View;
import android.widget.AbsListView;

class SiteScrollListener implements AbsListView.OnScrollListener {

    final SiteActivity activity;

    SiteScrollListener(SiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        int indexSection = activity.cityIndexer.getSectionForPosition(firstVisibleItem);
        activity.letterView.setSelectedIndex(indexSection);
        int indexPositon = activity.cityIndexer.getPositionForSection(indexSection + 1);

        // The next section starts at the second visible row, so the header may have to slide out
        // of the way.
        if (indexPositon == firstVisibleItem + 1) {
            View firstView = view.getChildAt(0);

            if (firstView != null) {
                // A negative bottomY means the first row ends above the header's bottom: a 20px
                // header over a row ending at 12px gives -8, which lifts the header 8px.
                int bottomY = firstView.getBottom() - activity.overlayText.getHeight();

                if (bottomY <= 0) {
                    activity.overlayView.setPadding(0, bottomY, 0, 0);
                    activity.overlayText.setText(activity.letters.charAt(indexSection) + "");
                } else {
                    activity.overlayView.setPadding(0, 0, 0, 0);
                    activity.overlayText.setText(activity.letters.charAt(indexSection) + "");
                }
            }
        } else {
            activity.overlayView.setPadding(0, 0, 0, 0);
            activity.overlayText.setText(activity.letters.charAt(indexSection) + "");
        }
    }
}
