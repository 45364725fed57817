/*
 * Applies the hot-keyword response to InspirationSearchActivity. It stores the beans and copies
 * their names into a string array. It then clears the keyword flow view, refills it with those
 * names and refreshes it. Failure leaves everything unchanged.
 */
package com.meldarex.meijia.activity.msg;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanHotKeyword;

import java.util.ArrayList;

class HotKeywordCallback implements BaseRequest.ResponseCallback {

    final InspirationSearchActivity activity;

    HotKeywordCallback(InspirationSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        BeanBase result = (BeanBase) data;
        // Keeps the current keywords when the result or its data is missing.
        if (result == null || result.getData() == null) {
            return;
        }
        activity.hotKeywords = (ArrayList<BeanHotKeyword>) result.getData();

        // The array is sized and filled in list order, so index i holds the name of keyword i.
        activity.hotKeywordArray = new String[activity.hotKeywords.size()];
        for(int i = 0; i < activity.hotKeywords.size(); i ++) {
            activity.hotKeywordArray[i] = activity.hotKeywords.get(i).getName();
        }

        activity.keywordsFlow.clearKeywords();
        InspirationSearchActivity.fillKeywords(activity.keywordsFlow, activity.hotKeywordArray);
        activity.keywordsFlow.refresh(2);
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
    }
}
