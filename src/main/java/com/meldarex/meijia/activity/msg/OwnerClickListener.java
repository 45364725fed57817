/*
 * Retry handler for the owner-interaction list loader. A click reloads the fragment's system
 * message and message list.
 */
package com.meldarex.meijia.activity.msg;

import android.view.View;

class OwnerClickListener implements View.OnClickListener {

    final OwnerInteractionFragment fragment;

    OwnerClickListener(OwnerInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.reload();
    }
}
