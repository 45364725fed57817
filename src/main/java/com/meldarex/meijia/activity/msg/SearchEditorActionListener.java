/*
 * Runs a search when the keyboard's next, send or done action fires, or when Enter is pressed. The
 * input text is first copied into the activity's keyword.
 */
package com.meldarex.meijia.activity.msg;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final InspirationSearchActivity activity;

    SearchEditorActionListener(InspirationSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Enter counts only on ACTION_DOWN, so the key-up event does not start a second search.
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
            activity.keyword = activity.searchInput.getText().toString();
            activity.doSearch();
        }
        // Returning true consumes every editor action, including those that start no search.
        return true;
    }
}
