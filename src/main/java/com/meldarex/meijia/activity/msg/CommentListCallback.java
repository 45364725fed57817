/*
 * Stores a successful comment-list reply, cast to BeanBase, in the activity's result field;
 * failures are ignored and leave result unchanged.
 */
package com.meldarex.meijia.activity.msg;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;

class CommentListCallback implements BaseRequest.ResponseCallback {
    final CommentListActivity activity;

    CommentListCallback(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.result = (BeanBase) obj;
    }

    @Override
    public void onFailure(int state, String errorMsg) {

    }
}
