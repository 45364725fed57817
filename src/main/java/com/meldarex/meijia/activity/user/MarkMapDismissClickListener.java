/*
 * Closes the change-city dialog without changing the city, then refills the search text just as a
 * city pick does.
 */
package com.meldarex.meijia.activity.user;

import android.view.View;

class MarkMapDismissClickListener implements View.OnClickListener {

    final MarkMapActivity activity;
    MarkMapDismissClickListener(MarkMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.changeCityDialog.dismiss();
        activity.fillSearchText();
    }
}
