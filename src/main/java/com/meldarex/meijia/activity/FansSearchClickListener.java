/*
 * Restarts the search at page 1 with the stored keyword; the results callback clears the old rows
 * when page 1 arrives.
 */
package com.meldarex.meijia.activity;

import android.view.View;

/**
 * 搜索点击事件
 */
class FansSearchClickListener implements View.OnClickListener {

    final FansSearchActivity activity;

    FansSearchClickListener(FansSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.page = 1;
        activity.searchFans(activity.keyword);
    }
}
