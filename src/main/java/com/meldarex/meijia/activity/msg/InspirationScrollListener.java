/*
 * Moves InspirationActivity's bottom view along with the list scroll. It uses a three-state
 * machine kept in the activity's firstVisible field, together with lastVisible and scrollPosition.
 * Each onScroll reads the list's computed scroll offset and picks a translation based on the
 * current state. It applies that translation through translationY, or on API 11 and below through
 * a zero-length TranslateAnimation that stays applied after it ends.
 */
package com.meldarex.meijia.activity.msg;

import android.os.Build;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;

class InspirationScrollListener implements AbsListView.OnScrollListener {
    final InspirationActivity activity;

    InspirationScrollListener(InspirationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    // Hides the bottom view while scrolling down and brings it back while scrolling up
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int tempPos = 0;
        // The offset stays 0 unless the list reports a scroll Y.
        activity.scrollState = 0;
        if (activity.listView.hasScrollY()){
            activity.scrollState = activity.listView.getComputedScrollY();
        }
        switch (activity.firstVisible) {
            // State 0: the bar moves down by the scroll offset; once the offset passes
            // scrollPosition it switches to state 1 and remembers that offset.
            case 0:
                if (activity.scrollState > activity.scrollPosition) {
                    activity.firstVisible = 1;
                    activity.lastVisible = activity.scrollState;
                }
                tempPos = activity.scrollState;
                break;
            // State 1: keeps tracking the deepest offset; any move back up switches to state 2.
            case 1:
                if (activity.scrollState < activity.lastVisible) {
                    activity.firstVisible = 2;
                } else {
                    activity.lastVisible = activity.scrollState;
                }
                tempPos = activity.scrollState;
                break;
            case 2:
                // State 2 slides the bar back up from its hidden spot. For example, scrollPosition
                // 100, lastVisible 500 and offset 450 give 50, so the bar sits 50 px down.
                int temp = (activity.scrollState - activity.lastVisible + activity.scrollPosition);
                System.out.println(temp);
                // Scrolling up past full view clamps the bar at 0 and re-anchors lastVisible, so a
                // later scroll down starts hiding it from this point.
                if (temp < 0) {
                    activity.lastVisible = activity.scrollState + activity.scrollPosition;
                    temp = 0;
                }
                if (activity.scrollState == 0) {
                    activity.firstVisible = 0;
                    tempPos = activity.scrollState;
                    break;
                }
                tempPos = temp;
                if (tempPos > activity.scrollPosition) {
                    activity.firstVisible = 1;
                    activity.lastVisible = activity.scrollState;
                }
                break;
        }

        if (Build.VERSION.SDK_INT <= 11) {
            activity.translateAnimation = new TranslateAnimation(0, 0, tempPos, tempPos);
            activity.translateAnimation.setFillAfter(true);
            activity.translateAnimation.setDuration(0);
            activity.bottomView.startAnimation(activity.translateAnimation);
        } else {
            activity.bottomView.setTranslationY(tempPos);
        }
    }
}
