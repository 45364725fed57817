/*
 * Turns the system-message response into OwnerInteractionFragment's header card. The first message
 * in the list, if any, becomes the fragment's systemMessage, and bindSystemMessage then shows or
 * hides the card. Failure also calls bindSystemMessage, which hides the card because
 * loadSystemMessage cleared systemMessage before the request.
 */
package com.meldarex.meijia.activity.msg;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanMessage;
import com.meldarex.meijia.bean.XBeanHelper;

import java.util.List;

class SystemMessageCallback implements BaseRequest.ResponseCallback {

    final OwnerInteractionFragment fragment;

    SystemMessageCallback(OwnerInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        BeanBase result = (BeanBase) data;
        List<BeanMessage> messages = (List<BeanMessage>) result.getData();
        if(messages != null && messages.size() > 0) {
            BeanMessage beanMessage = messages.get(0);
            fragment.systemMessage = XBeanHelper.getInstance().getXBeanMsgGeneral(beanMessage );
        }
        fragment.bindSystemMessage();
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        fragment.bindSystemMessage();
    }
}
