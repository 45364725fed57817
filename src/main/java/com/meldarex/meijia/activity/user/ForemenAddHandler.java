/*
 * Handles upload messages for the add-foreman request. Any message closes the loading dialog. A
 * finished upload with status 2 raises the cached team count, saves it, shows a toast and closes
 * the page. A finished upload with any other status shows the server's ng message.
 */
package com.meldarex.meijia.activity.user;

import android.os.Handler;
import android.os.Message;

import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;

// "添加工长"页面的Handler
class ForemenAddHandler extends Handler {
    final DesignTeam_addForemenActivity activity;

    ForemenAddHandler(DesignTeam_addForemenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 当前文件上传
        LoadingDialog.dismiss();
        BeanUploadFile uploadFile = (BeanUploadFile) msg.obj;
        // Unfinished uploads only close the dialog, with no toast.
        if (uploadFile.isFinish()) {
            if(uploadFile.getStatus() == 2){
                // 上传成功后，设置团队数量
                Integer oldCount = activity.userManager.getLoginUserInfo().getRole().getTeam_count();
                // The pre-increment unboxes the count, so it must be non-null; for example a team
                // of 3 is stored as 4.
                activity.userManager.getLoginUserInfo().getRole().setTeam_count(++oldCount);
                // Saves the updated info through userManager; CompanyInfoFragment reads the team
                // count from getLoginUserInfo when it resumes.
                activity.userManager.saveLoginUserInfo(activity.userManager.getLoginUserInfo());

                ToastUtils.showToast("工长添加成功");
                activity.finish();
            }else{
                ToastUtils.showToast(uploadFile.getNg_msg());
            }
        }
    }
}
