/*
 * Cancel handler that dismisses whichever dialog LoginDialogHelper currently holds in its static
 * dialog field.
 */
package com.meldarex.meijia.util;

import android.view.View;

/**
 * 取消直接调用dimiss
 */
class DismissDialogListener implements View.OnClickListener {

    final LoginDialogHelper owner;

    DismissDialogListener(LoginDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        LoginDialogHelper.dialog.dismiss();
    }
}
