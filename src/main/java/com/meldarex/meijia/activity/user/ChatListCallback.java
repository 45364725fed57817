/*
 * Handles the reply to a private letter list request, reading and writing PrivateLetterActivity's
 * page, messages, chatList and adapter fields. Both outcomes first dismiss the loading dialog and
 * reset the list view, so the spinner always ends. On success, XBeanHelper turns the server's
 * BeanChat list into XBeanMessage items, which are appended to messages. The caller must set page
 * before it sends the request.
 */
package com.meldarex.meijia.activity.user;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanChat;
import com.meldarex.meijia.bean.XBeanHelper;
import com.meldarex.meijia.bean.XBeanMessage;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;
import com.meldarex.meijia.util.ViewUtils;

import java.util.List;

/**
 * Fills the private letter list; page 1 replaces the messages shown.
 */
class ChatListCallback implements BaseRequest.ResponseCallback {

    final PrivateLetterActivity activity;

    ChatListCallback(PrivateLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object success) {
        LoadingDialog.dismiss();
        ViewUtils.resetListView(activity.chatList);
        BeanBase rootBean = (BeanBase) success;
        // A missing envelope or missing data returns early. The shown messages stay as they are,
        // and load-more keeps its previous setting.
        if (rootBean == null || rootBean.getData() == null) {
            return;
        }
        List<XBeanMessage> temps = XBeanHelper.getInstance().getChatList((List<BeanChat>) rootBean.getData());
        // Page 1 clears the list first. For example, the reload after a send replaces the list
        // instead of stacking a second copy below it.
        if (activity.page == 1) {
            activity.messages.clear();
        }
        activity.messages.addAll(temps);
        // A full page of 10 may have more behind it.
        activity.chatList.setLoadMoreEnabled(temps.size() >= 10);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int code, String failure) {
        LoadingDialog.dismiss();
        ViewUtils.resetListView(activity.chatList);
        // Failure leaves messages unchanged and shows the server's text.
        ToastUtils.showToast(failure);
    }
}
