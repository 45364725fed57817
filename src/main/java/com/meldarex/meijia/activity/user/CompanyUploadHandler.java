/*
 * Main-thread handler for the licence upload grid. Message 3000 is posted by LicenseImageAddThread
 * after each new image is queued and only redraws the grid. MSG_LIST_UPDATED carries the upload
 * manager's list. The handler takes that list, redraws, and counts a completed round once every
 * item is finished.
 */
package com.meldarex.meijia.activity.user;

import android.os.Handler;
import android.os.Message;

import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.util.UploadManager;

import java.util.List;

// 资质文件上传
class CompanyUploadHandler extends Handler {
    final CompanyUploadLicencesActivity activity;

    CompanyUploadHandler(CompanyUploadLicencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 3000:
                activity.adapter.notifyDataSetChanged();
                break;
            case UploadManager.MSG_LIST_UPDATED:
                // The list from the upload manager replaces the activity's own list, so later
                // reads by the adapter see its progress flags.
                activity.files = (List<BeanUploadFile>) msg.obj;
                activity.adapter.notifyDataSetChanged();
                // An empty list has no unfinished item, so it also counts as done.
                boolean allDone = true;
                for (int i=0; i<activity.files.size(); i++) {
                    BeanUploadFile uploadFile = activity.files.get(i);
                    if (!uploadFile.isFinish()) {
                        allDone = false;
                        break;
                    }
                }
                if (allDone) {
                    // 上传完成
                    activity.uploadedCount++;
                    // Only the first full completion changes the header text to 完成; later rounds
                    // only raise the count.
                    if (activity.uploadedCount == 1) {
                        activity.headLayout.setRightFirstText("完成");
                    }

                    // Clears every pending message and callback on the activity's handler once all
                    // items are finished.
                    activity.handler.removeCallbacksAndMessages(null);
                }
                activity.adapter.notifyDataSetChanged();
                break;
        }
    }
}
