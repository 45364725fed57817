/*
 * Retries one licence upload: resets the file at the stored position, asks uploadManager to upload
 * that position with the activity's handler, toasts, and redraws the grid.
 */
package com.meldarex.meijia.activity.user;

import android.view.View;

import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.util.ToastUtils;

class RetryUploadClickListener implements View.OnClickListener {


    final DesignerUploadLicencesActivity.LicenceGridAdapter adapter;
    private final int position;
    RetryUploadClickListener(DesignerUploadLicencesActivity.LicenceGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BeanUploadFile uploadFile = adapter.activity.selectedFiles.get(position);
        // Status goes back to 0 before the upload starts, the same status LicenseUploadThread
        // gives a newly added image.
        uploadFile.setStatus(0);

        adapter.activity.uploadManager.uploadPicture(adapter.activity.handler, adapter.activity.selectedFiles, position);
        ToastUtils.showToast("重新上传");
        adapter.activity.adapter.notifyDataSetChanged();
    }
}
