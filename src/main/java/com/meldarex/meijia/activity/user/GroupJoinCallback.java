/*
 * Reports the result of a team-join request only through a toast: a fixed confirmation on success,
 * the server's message on failure; no fragment state changes.
 */
package com.meldarex.meijia.activity.user;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.util.ToastUtils;

class GroupJoinCallback implements BaseRequest.ResponseCallback {

    final DesignerUserDataFragment fragment;
    GroupJoinCallback(DesignerUserDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object success) {
        ToastUtils.showToast("已成功加入该团队");
    }

    @Override
    public void onFailure(int code, String failure) {
        ToastUtils.showToast(failure);
    }
}
