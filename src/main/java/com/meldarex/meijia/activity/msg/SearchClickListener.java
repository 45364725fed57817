/*
 * Search button handler. It resets paging to page 1 and runs the activity's search without copying
 * the input text into the keyword.
 */
package com.meldarex.meijia.activity.msg;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

    final InspirationSearchActivity activity;

    SearchClickListener(InspirationSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pageNumber = 1;
        activity.doSearch();
    }
}
