/*
 * Applies a system-message reply to SystemMsgActivity. Page 1 clears the list first. The raw data
 * is converted to XBeanMessageGeneral items and appended. The screen then shows an empty message,
 * or sets load-more and redraws. A failure hides loading and shows the error view; a null reply
 * also shows the error view.
 */
package com.meldarex.meijia.activity.msg;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.XBeanHelper;
import com.meldarex.meijia.bean.XBeanMessageGeneral;
import com.meldarex.meijia.util.ViewUtils;

import java.util.List;

class SystemMsgDataCallback implements BaseRequest.ResponseCallback {
    final SystemMsgActivity activity;

    SystemMsgDataCallback(SystemMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int state, String errorMsg) {
        activity.pullHelper.hideLoading();
        activity.pullHelper.showError();
    }

    @Override
    public void onSuccess(Object obj) {
        // Notifying right after clearing keeps the adapter in step with the emptied list, even
        // when the reply turns out to be null.
        if(activity.page == 1) {
            activity.messages.clear();
            activity.adapter.notifyDataSetChanged();
        }
        BeanBase base = (BeanBase) obj;
        if(base == null) {
            activity.pullHelper.showError();
        } else {
            List tmpMessages = (List) base.getData();
            List<XBeanMessageGeneral> tempMsgs = XBeanHelper.getInstance().getXBeanMessageGeneral(tmpMessages);
            activity.messages.addAll(tempMsgs);

            // The threshold uses the size of this page: a page of 10 or more messages
            // keeps load-more on.
            int nextSize = tempMsgs.size();
            // The empty check covers the whole list, so a short later page still counts as
            // content.
            if(activity.messages.size() == 0) {
                activity.pullHelper.setEmptyText("还没有收到消息哦~");
                activity.pullHelper.showEmpty();
            } else {
                if(nextSize < 10) {
                    activity.listView.setPullLoadEnable(false);
                } else {
                    activity.listView.setPullLoadEnable(true);
                }
                ViewUtils.resetListView(activity.listView);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
