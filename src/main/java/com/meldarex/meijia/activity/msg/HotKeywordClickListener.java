/*
 * Click handler for a hot-keyword view. The clicked view's text becomes the activity's keyword and
 * search-box text, the cursor moves to the end, and a search starts at page 1.
 */
package com.meldarex.meijia.activity.msg;

import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

class HotKeywordClickListener implements View.OnClickListener {

    final InspirationSearchActivity activity;

    HotKeywordClickListener(InspirationSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must be a TextView, or this cast fails.
        String tagName = ((TextView) v).getText().toString();
        activity.keyword = tagName;

        activity.searchInput.setText(tagName);
        //将光标移到末尾
        CharSequence etext = activity.searchInput.getText();
        // Only Spannable text carries a selection, so text of any other type is left as it is.
        if(etext instanceof Spannable) {
            Spannable spanText = (Spannable) etext;
            Selection.setSelection(spanText, etext.length());
        }
        activity.pageNumber = 1;
        activity.doSearch();
    }
}
