/*
 * Cancel button of the design offer image popup; it only dismisses the popup and starts no picker.
 */
package com.meldarex.meijia.activity.order;

import android.view.View;

/**
 * 选图弹出窗口-取消按钮点击事件
 */
class PopupDismissClickListener implements View.OnClickListener {

    final DesignOfferActivity.PhotoPopupWindow popup;

    PopupDismissClickListener(DesignOfferActivity.PhotoPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }

}
