/*
 * Cancel-button handler for showWithListeners; dismisses the popup, which also clears the
 * singleton when it is that instance.
 */
package com.meldarex.meijia.util;

import android.view.View;

class PopupDismissListenerTwo implements View.OnClickListener {
    final PopupMenuWindow owner;

    PopupDismissListenerTwo(PopupMenuWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
