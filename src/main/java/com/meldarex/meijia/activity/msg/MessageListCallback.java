/*
 * Applies an owner-message page for OwnerInteractionFragment. Both outcomes first reset the pull
 * list through ViewUtils; success converts the raw data with XBeanHelper and refreshes the
 * adapter, and failure toasts the server message.
 */
package com.meldarex.meijia.activity.msg;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.XBeanHelper;
import com.meldarex.meijia.bean.XBeanMessage;
import com.meldarex.meijia.util.ToastUtils;
import com.meldarex.meijia.util.ViewUtils;

import java.util.List;

/**
 * Applies one page of owner messages; page 1 replaces the list, later pages append.
 */
class MessageListCallback implements BaseRequest.ResponseCallback {

    final OwnerInteractionFragment fragment;

    MessageListCallback(OwnerInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        ViewUtils.resetListView(fragment.listView);
        // page is read from the fragment when the answer arrives, not when the request was made.
        if (fragment.page == 1) {
            fragment.messages.clear();
        }
        BeanBase result = (BeanBase) data;
        // With no result or no data, page 1 still ends empty and load-more keeps its setting.
        if (result != null && result.getData() != null) {
            List<XBeanMessage> tempMessages = XBeanHelper.getInstance().getChatList((List) result.getData());
            fragment.messages.addAll(tempMessages);
            // A full page of 10 keeps load-more on.
            fragment.listView.setPullLoadEnable(tempMessages.size() >= 10);
        }
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        ViewUtils.resetListView(fragment.listView);
        ToastUtils.showToast(strMsg);
    }
}
