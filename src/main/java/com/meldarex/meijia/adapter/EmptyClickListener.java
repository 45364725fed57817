/*
 * Click listener with an empty body; StyleAdapter sets it on its rows so that a click is taken
 * without any action.
 */
package com.meldarex.meijia.adapter;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final StyleAdapter styleAdapter;

    EmptyClickListener(StyleAdapter styleAdapter) {
	this.styleAdapter = styleAdapter;
    }

    @Override
    public void onClick(View v) {
    }
}
