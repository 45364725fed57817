/*
 * Retry button for grid item i. It resets the item's status to 0 and asks uploadApi to upload
 * index i of activity.files, reporting through the activity's handler. It then shows a toast and
 * redraws the grid.
 */
package com.meldarex.meijia.activity.user;

import android.view.View;

import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.util.ToastUtils;

class RetryUploadClickListener3 implements View.OnClickListener {

    private final int i;
    final CompanyUploadLicencesActivity.GridAdapter adapter;

    RetryUploadClickListener3(CompanyUploadLicencesActivity.GridAdapter adapter, int i) {
        this.adapter = adapter;
        // The index is fixed when the cell is bound; if the list changes before the tap, it refers
        // to whatever item is then at that position.
        this.i = i;
    }

    @Override
    public void onClick(View v) {
        BeanUploadFile uploadFile = adapter.activity.files.get(i);
        uploadFile.setStatus(0);

        adapter.activity.uploadApi.upload(adapter.activity.handler, adapter.activity.files, i);
        ToastUtils.showToast("重新上传");
        adapter.activity.adapter.notifyDataSetChanged(); // 刷新UI
    }
}
