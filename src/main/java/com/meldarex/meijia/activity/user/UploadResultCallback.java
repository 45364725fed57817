package com.meldarex.meijia.activity.user;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.util.ToastUtils;
import com.meldarex.meijia.util.UploadManager;

import java.util.List;

/**
 * Receives the album upload progress of MyProductUploadActivity. The new album's id is kept in
 * workId; each list update redraws the grid, and once every image has uploaded the screen closes
 * with RESULT_OK.
 */
class UploadResultCallback implements Handler.Callback {

    final MyProductUploadActivity activity;

    UploadResultCallback(MyProductUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case UploadManager.MSG_ALBUM_ID_READY:
                activity.workId = (Integer) msg.obj;
                break;
            case UploadManager.MSG_LIST_UPDATED:
                activity.uploadFiles = (List<BeanUploadFile>) msg.obj;
                activity.imageAdapter.notifyDataSetChanged();
                if (activity.workId == null || activity.uploadFiles.isEmpty()) {
                    break;
                }
                for (BeanUploadFile uploadFile : activity.uploadFiles) {
                    if (uploadFile.getStatus() != 2) {
                        return true;
                    }
                }
                ToastUtils.showToast("上传成功");
                activity.resetCache();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            default:
                break;
        }
        return true;
    }
}
