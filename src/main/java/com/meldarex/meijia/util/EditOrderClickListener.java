/*
 * Handles the first popup menu entry: closes the popup, then opens the call dialog with no label
 * and the stored string as the number to dial; PopupMenuWindow passes its callinfo here.
 */
package com.meldarex.meijia.util;

import android.content.Context;
import android.view.View;

class EditOrderClickListener implements View.OnClickListener {
    final PopupMenuWindow owner;
    private final Context context;
    private final String cityName;

    EditOrderClickListener(PopupMenuWindow owner, Context context, String cityName) {
        this.owner = owner;
        this.context = context;
        this.cityName = cityName;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
        DialogUtils.showCallDialog(context, null, cityName);
    }
}
