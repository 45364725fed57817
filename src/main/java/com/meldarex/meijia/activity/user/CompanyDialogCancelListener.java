package com.meldarex.meijia.activity.user;

import android.view.View;

/**
 * Cancel button of the company avatar popup: closes the popup without any other action.
 */
class CompanyDialogCancelListener implements View.OnClickListener {

    final CompanyInfoActivity.CompanyAvatarDialog dialog;

    CompanyDialogCancelListener(CompanyInfoActivity.CompanyAvatarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
