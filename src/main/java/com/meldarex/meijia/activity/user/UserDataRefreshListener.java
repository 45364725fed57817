/*
 * Success callback from AppUtils that makes DesignerUserDataFragment refresh its data through
 * refreshData.
 */
package com.meldarex.meijia.activity.user;

import com.meldarex.meijia.util.AppUtils;

class UserDataRefreshListener implements AppUtils.SuccessCallback {


    final DesignerUserDataFragment fragment;
    UserDataRefreshListener(DesignerUserDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.refreshData();
    }
}
