/*
 * Handler callback that tracks attachment uploads for the design offer screen. A list update
 * replaces the activity's upload list, refreshes the grid and checks whether every file is
 * finished; once all are, it deletes entries with status 2 along with their local files, drops
 * pending handler messages, closes the loading dialog and finishes the activity. Message 3000,
 * posted by ImageCompressThread after each compressed image, only refreshes the grid.
 */
package com.meldarex.meijia.activity.order;

import android.os.Handler;
import android.os.Message;

import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;
import com.meldarex.meijia.util.UploadManager;

import java.io.File;
import java.util.List;

/**
 * 设计报价上传附件回传
 */
class DesignOfferUploadHandler implements Handler.Callback {

    final DesignOfferActivity activity;

    DesignOfferUploadHandler(DesignOfferActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case UploadManager.MSG_LIST_UPDATED:
                activity.uploadFiles = (List<BeanUploadFile>) msg.obj;
                activity.adapter.notifyDataSetChanged();
                // The flag starts true and the first unfinished file sets it false, so it ends
                // true only when all files report isFinish; an empty list also leaves it true.
                activity.isUploading = true;
                // 是否都上传完了
                for (int i = 0; i < activity.uploadFiles.size(); i++) {
                    if (!activity.uploadFiles.get(i).isFinish()) {
                        activity.isUploading = false;
                        break;
                    }
                }
                if (activity.isUploading) {
                    // 删除本地的文件
                    for (int i = activity.uploadFiles.size() - 1; i >= 0; i--) {
                        if (activity.uploadFiles.get(i).getStatus() == 2) {
                            BeanUploadFile temp = activity.uploadFiles.get(i);
                            File file = temp.getFile();
                            if (file.exists()) file.delete();
                            temp.getFile().delete();
                            activity.uploadFiles.remove(temp);
                        }
                    }
                    activity.adapter.notifyDataSetChanged();
                    // Clearing queued messages keeps later updates from reaching an activity that
                    // is finishing.
                    activity.handler.removeCallbacksAndMessages(null);
                    LoadingDialog.dismiss();
                    ToastUtils.showToast("提交成功");
                    activity.finish();
                }
                activity.adapter.notifyDataSetChanged();
                break;
            case 3000:
                activity.adapter.notifyDataSetChanged();
                break;
        }
        return false;
    }
}
