package com.meldarex.meijia.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.meldarex.meijia.util.TextDateUtil;

/**
 * Switches the right button between search (some text typed) and cancel (blank field); the
 * button's click handler acts on that label.
 */
class FansSearchTextWatcher implements TextWatcher {

    final FansSearchActivity activity;

    FansSearchTextWatcher(FansSearchActivity activity) {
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
        if (TextDateUtil.isBlank(s.toString())) {
            activity.cancelButton.setText("取消");
        } else {
            activity.cancelButton.setText("搜索");
        }
    }
}
