/*
 * Handles upload progress messages for the company registration screen, reading and writing fields
 * of the activity it was built with. A finished file with status 2 triggers submitCompany with the
 * returned file id and URL, plus the company name and address the activity already holds. A list
 * update replaces the activity's upload list and refreshes the photo adapter. Once every entry
 * reports finished, it counts that completion, and only the first completion navigates back to
 * main.
 */
package com.meldarex.meijia.activity;

import android.os.Handler;
import android.os.Message;

import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.util.AppUtils;
import com.meldarex.meijia.util.UploadManager;

import java.util.List;

class RegisterEditCompanyHandler extends Handler{
    final RegisterEditCompanyActivity activity;

    RegisterEditCompanyHandler(RegisterEditCompanyActivity registerEditCompanyActivity) {
        activity = registerEditCompanyActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case UploadManager.MSG_FILE_UPDATED:
                BeanUploadFile uploadFile1 = (BeanUploadFile) msg.obj;
                // Both checks must hold; a finished file with any other status submits nothing.
                if (uploadFile1.isFinish() && uploadFile1.getStatus() == 2) {
                    int fid = uploadFile1.getRe_file_id();
                    String url = uploadFile1.getRe_file_url();
                    activity.submitCompany(fid, url, activity.companyName, activity.companyAddress);
                }
                break;
            case UploadManager.MSG_LIST_UPDATED:
                // The list object from the message becomes the activity's list itself, replacing
                // whatever it held before.
                activity.uploadFiles = (List<BeanUploadFile>) msg.obj;
                activity.photoAdapter.notifyDataSetChanged();
                boolean finish = true;
                // An empty list leaves finish true, so it counts as all finished.
                for (int i = 0; i < activity.uploadFiles.size(); i++) {
                    BeanUploadFile uploadFile = activity.uploadFiles.get(i);
                    if (!uploadFile.isFinish()) {
                        finish = false;
                        break;
                    }
                }
                if (finish) {
                    activity.uploadCount += 1;
                    // Only the update whose increment lands on exactly 1 navigates; the next
                    // all-finished update makes it 2 and does not.
                    if (activity.uploadCount == 1) {
                        AppUtils.backToMain(activity);
                    }
                    activity.uploadHandler.removeCallbacks(null);
                }
                activity.photoAdapter.notifyDataSetChanged();
                break;
            case 3000:
                activity.photoAdapter.notifyDataSetChanged();
                break;
        }
    }
}
