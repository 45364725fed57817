package com.meldarex.meijia.activity.user;

import android.view.View;

import com.meldarex.meijia.util.DialogUtils;

/**
 * Dialog button handler. It closes the shared dialog before passing the stored value to
 * joinTeam.
 */
class UserDataActionClickListener implements View.OnClickListener {

    final DesignerUserDataFragment fragment;
    private final String value;
    UserDataActionClickListener(DesignerUserDataFragment fragment, String value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissDialog();
        fragment.joinTeam(value);
    }
}
