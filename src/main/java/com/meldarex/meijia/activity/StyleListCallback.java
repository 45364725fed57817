/*
 * Fills the style selection list from the server reply. On success the old styles are cleared
 * first; a null list then shows a network error and returns, and an empty list shows the empty
 * state. Any other list is added and the adapter refreshed. On failure the loading view switches
 * to a network error.
 */
package com.meldarex.meijia.activity;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;

import java.util.List;

/**
 * 风格列表请求回调
 */
class StyleListCallback implements BaseRequest.ResponseCallback {

    final SelectStyleActivity activity;

    StyleListCallback(SelectStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // 网络加载完成，清空List
        activity.loadingHelper.hideLoading();
        activity.styles.clear();
        BeanBase bean = (BeanBase) response;
        List data = (List) bean.getData();

        if (data == null) {
            activity.loadingHelper.showNetworkError();
            return;
        }

        if (data.size() > 0) {
            activity.styles.addAll(data);
        } else if (data.size() == 0) {
            activity.loadingHelper.showEmpty();
        }

        activity.styleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.loadingHelper.hideLoading();
        activity.loadingHelper.showNetworkError();
    }
}
