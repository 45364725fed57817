/*
 * Cancel handler for showSureDialog; dismisses whatever dialog DialogUtils currently holds.
 */
package com.meldarex.meijia.util;

import android.view.View;

class DismissListenerTwo implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        DialogUtils.dialog.dismiss();
    }
}
