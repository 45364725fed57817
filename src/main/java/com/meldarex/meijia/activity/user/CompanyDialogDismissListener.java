package com.meldarex.meijia.activity.user;

import android.view.View;

/**
 * Closes the company avatar popup when its blank area is tapped.
 */
class CompanyDialogDismissListener implements View.OnClickListener {

    final CompanyInfoActivity.CompanyAvatarDialog dialog;

    CompanyDialogDismissListener(CompanyInfoActivity.CompanyAvatarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
