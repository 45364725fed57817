/*
 * Cancel-button handler for the popup built by PopupMenuWindow's constructor; it only dismisses
 * the popup.
 */
package com.meldarex.meijia.util;

import android.view.View;

class PopupDismissListenerOne implements View.OnClickListener {
    final PopupMenuWindow owner;

    PopupDismissListenerOne(PopupMenuWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
