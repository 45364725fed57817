/*
 * Header click handler for the add-foreman page. Id 0 closes the page. Id 3 checks the avatar,
 * name and phone in that order and shows a toast for the first check that fails. Only when every
 * check passes does it call addForemen with the chosen avatar.
 */
package com.meldarex.meijia.activity.user;

import android.text.TextUtils;

import com.meldarex.meijia.util.AppUtils;
import com.meldarex.meijia.util.ToastUtils;
import com.meldarex.meijia.widget.CustomHeadLayout;

class ForemenHeadLayoutListener implements CustomHeadLayout.OnHeadClickListener {

    final DesignTeam_addForemenActivity activity;

    ForemenHeadLayoutListener(DesignTeam_addForemenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHeadItemClick(int viewId) {
        switch (viewId) {
            case 0:
                activity.finish();
                break;
            case 3:
                // 检查头像、姓名和手机号
                if (activity.avatar == null) {
                    ToastUtils.showToast("请选择头像");
                } else if (TextUtils.isEmpty(activity.nickNameView.getText().toString())) {
                    ToastUtils.showToast("请输入工长姓名");
                } else if (TextUtils.isEmpty(activity.telView.getText().toString())) {
                    ToastUtils.showToast("请输入工长手机号码");
                } else if (activity.telView.getText().toString().length() != 11) {
                    ToastUtils.showToast("请输入工长11位手机号码");
                } else if (!AppUtils.isValidPhoneNumber(activity.telView.getText().toString())) {
                    ToastUtils.showToast("输入工长的手机号码不合法");
                } else {
                    activity.addForemen(activity.avatar);
                }
                break;
        }
    }
}
