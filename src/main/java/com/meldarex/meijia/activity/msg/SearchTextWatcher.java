package com.meldarex.meijia.activity.msg;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * While text is typed, shows the saved searches that contain it; an empty input brings the hot
 * keywords back.
 */
class SearchTextWatcher implements TextWatcher {

    final InspirationSearchActivity activity;

    SearchTextWatcher(InspirationSearchActivity activity) {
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
        String key = s.toString().trim();
        // 1 and 3 are the activity's keyword and history modes.
        if (key.length() == 0) {
            activity.showMode(1);
        } else {
            activity.filterHistory(key);
            activity.showMode(3);
        }
    }
}
