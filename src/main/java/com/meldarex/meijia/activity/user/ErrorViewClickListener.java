package com.meldarex.meijia.activity.user;

import android.view.View;

import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.util.ToastUtils;

/**
 * Retry view of one upload grid cell: uploads that image again into the album already created.
 */
class ErrorViewClickListener implements View.OnClickListener {

    final MyProductUploadActivity.ProductImageAdapter adapter;
    private final int position;
    private final int totalCount;

    ErrorViewClickListener(MyProductUploadActivity.ProductImageAdapter adapter, int position, int totalCount) {
        this.adapter = adapter;
        this.position = position;
        this.totalCount = totalCount;
    }

    @Override
    public void onClick(View v) {
        MyProductUploadActivity activity = adapter.activity;
        // Only cells that hold an upload file can fail; the album id exists once creation worked.
        if (position >= totalCount || position >= activity.uploadFiles.size() || activity.workId == null) {
            return;
        }
        BeanUploadFile uploadFile = activity.uploadFiles.get(position);
        uploadFile.setStatus(0);
        activity.uploader.uploadAlbumFileAt(activity.handler, activity.uploadFiles, activity.workId, position);
        ToastUtils.showToast("重新上传");
        adapter.notifyDataSetChanged();
    }
}
