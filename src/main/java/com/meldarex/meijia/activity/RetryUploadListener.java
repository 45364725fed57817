/*
 * Retries one picture upload from the grid. The entry at this position is reset to status 0 and
 * handed again to the designer manager with the upload handler. A toast says it is re-uploading,
 * and the grid is redrawn to show the new status.
 */
package com.meldarex.meijia.activity;

import android.view.View;

import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.util.ToastUtils;

/**
 * 重新上传图片事件
 */
class RetryUploadListener implements View.OnClickListener {

    final RegisterEditDesignerActivity.PictureAdapter adapterHolder;

    private final int position;

    RetryUploadListener(RegisterEditDesignerActivity.PictureAdapter adapterHolder, int position) {
        this.adapterHolder = adapterHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((BeanUploadFile) adapterHolder.activity.pictureList.get(position)).setStatus(0);
        adapterHolder.activity.designerManager.uploadPicture(adapterHolder.activity.uploadHandler, adapterHolder.activity.pictureList, position);
        ToastUtils.showToast("重新上传");
        adapterHolder.activity.pictureAdapter.notifyDataSetChanged();
    }
}
