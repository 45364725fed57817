/*
 * Applies a city picked in the change-city dialog: closes the dialog, stores the name on the
 * activity, calls moveMapTo on currentLatLng with 12 and true, and refills the search text.
 */
package com.meldarex.meijia.activity.user;

import android.view.View;

class MarkMapCitySelectListener implements View.OnClickListener {

    final MarkMapActivity activity;
    private final String cityName;
    MarkMapCitySelectListener(MarkMapActivity activity, String cityName) {
        this.activity = activity;
        this.cityName = cityName;
    }

    @Override
    public void onClick(View v) {
        activity.changeCityDialog.dismiss();
        activity.cityName = cityName;
        activity.moveMapTo(activity.currentLatLng, 12, true);
        activity.fillSearchText();

    }
}
