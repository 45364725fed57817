package com.meldarex.meijia.activity.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Search box of the mark map: each non-blank text starts a POI search in the current city.
 */
class SearchTextWatcher implements TextWatcher {

    final MarkMapActivity activity;

    SearchTextWatcher(MarkMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            activity.searchPoi(keyword);
        }
    }
}
