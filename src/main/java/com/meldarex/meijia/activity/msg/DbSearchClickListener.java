/*
 * Click handler for a search-history entry. It puts the stored tag into the activity's search box
 * and keyword, resets paging to page 1 and runs the search, reaching the activity through the
 * adapter.
 */
package com.meldarex.meijia.activity.msg;

import android.view.View;

import com.meldarex.meijia.bean.DbSearch;

class DbSearchClickListener implements View.OnClickListener {

    final InspirationSearchActivity.SearchHistoryAdapter searchTag;
    private final DbSearch search;

    DbSearchClickListener(InspirationSearchActivity.SearchHistoryAdapter searchTag, DbSearch search) {
        this.searchTag = searchTag;
        this.search = search;
    }

    @Override
    public void onClick(View view) {
        searchTag.activity.searchInput.setText(search.getTag());
        searchTag.activity.keyword = search.getTag();
        searchTag.activity.pageNumber = 1;
        searchTag.activity.doSearch();
    }
}
