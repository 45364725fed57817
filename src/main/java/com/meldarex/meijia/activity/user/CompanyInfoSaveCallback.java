/*
 * Reacts to a company-info save request: both outcomes close the loading dialog, and only success
 * writes the edited text into the activity.
 */
package com.meldarex.meijia.activity.user;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;

class CompanyInfoSaveCallback implements BaseRequest.ResponseCallback {


    final CompanyInfoActivity activity;
    private final int index;
    private final String text;
    CompanyInfoSaveCallback(CompanyInfoActivity activity, int index, String text) {
        this.activity = activity;
        this.index = index;
        this.text = text;
    }

    @Override
    public void onSuccess(Object success) {
        LoadingDialog.dismiss();
        // Index and text were captured when the save was sent; applyChange runs before
        // refreshViews so the redraw sees the new value.
        activity.applyChange(index, text);
        activity.refreshViews();
    }

    @Override
    public void onFailure(int code, String failure) {
        LoadingDialog.dismiss();
        ToastUtils.showToast(failure);
    }
}
