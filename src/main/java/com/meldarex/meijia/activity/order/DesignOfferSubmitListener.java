/*
 * Click handler that first closes the dialog held by DialogUtils and then submits the design offer
 * through the activity.
 */
package com.meldarex.meijia.activity.order;

import android.view.View;

import com.meldarex.meijia.util.DialogUtils;

/**
 * 设计报价提交报价
 */
class DesignOfferSubmitListener implements View.OnClickListener {

    final DesignOfferActivity activity;

    DesignOfferSubmitListener(DesignOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissDialog();
        activity.submitOffer();
    }

}
