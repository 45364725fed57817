/*
 * Submits the entered text when next, done, send or search is pressed or Enter goes down, unless
 * the text is blank.
 */
package com.meldarex.meijia.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meldarex.meijia.util.TextDateUtil;

class TextEnterEditorListener implements TextView.OnEditorActionListener {

    final TextEnterActivity activity;

    TextEnterEditorListener(TextEnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A blank text submits nothing, as the disabled save button does.
        if (TextDateUtil.isBlank(v.getText().toString())) {
            return true;
        }
        // Only Enter's down event counts, so one key press submits once even though an up event
        // follows.
        if (actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
            activity.submit();
        }

        // true is returned in every case, so the editor's own action handling never runs.
        return true;
    }
}
