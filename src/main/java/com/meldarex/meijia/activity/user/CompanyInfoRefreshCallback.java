/*
 * Login callback for CompanyInfoFragment: once the login request succeeds it redraws the profile
 * by calling the fragment's refreshData.
 */
package com.meldarex.meijia.activity.user;

import com.meldarex.meijia.util.AppUtils;

class CompanyInfoRefreshCallback implements AppUtils.SuccessCallback {

    final CompanyInfoFragment fragment;

    CompanyInfoRefreshCallback(CompanyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.refreshData();
    }
}
