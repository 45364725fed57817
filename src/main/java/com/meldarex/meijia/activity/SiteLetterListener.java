/*
 * When the letter bar reports a letter index, scrolls the city list to the first city of that
 * section and shows the letter through letterToast.
 */
package com.meldarex.meijia.activity;

import com.meldarex.meijia.db.LetterView;

class SiteLetterListener implements LetterView.OnLetterChangedListener {

    final SiteActivity activity;

    SiteLetterListener(SiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterChanged(int index) {
        int position = activity.cityIndexer.getPositionForSection(index);

        activity.cityListView.setSelection(position);
        activity.letterToastText.setText(activity.letters.charAt(index) + "");
        activity.letterToast.show();
    }
}
