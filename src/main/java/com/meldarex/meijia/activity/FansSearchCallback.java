/*
 * Receives a fans search result and fills the activity's shared attentions list. Page 1 replaces
 * the rows and later pages append to them. The pager shows a network error on failure or a null
 * response, and an empty state when nothing is collected. Load-more stays on only while full pages
 * arrive.
 */
package com.meldarex.meijia.activity;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.util.ViewUtils;

import java.util.List;

/**
 * 搜索结果回调
 */
class FansSearchCallback implements BaseRequest.ResponseCallback {

    final FansSearchActivity activity;

    FansSearchCallback(FansSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.pager.hideLoading();
        ViewUtils.resetListView(activity.listView);

        // A first page replaces the list, so earlier results are cleared before the new ones are
        // added.
        if (activity.page == 1) {
            activity.attentions.clear();
            activity.adapter.notifyDataSetChanged();
        }

        BeanBase data = (BeanBase) response;

        if (data == null) {
            activity.pager.showNetworkError();
        } else {
            List fans = (List) data.getData();
            activity.attentions.addAll(fans);

            if (activity.attentions.size() == 0) {
                activity.pager.showEmpty();
            } else {
                // 根据返回的数据显示或隐藏加载更多
                if (fans.size() < 10) {
                    activity.listView.setLoadMoreEnabled(false);
                } else {
                    activity.listView.setLoadMoreEnabled(true);
                }

                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.pager.hideLoading();
        activity.pager.showNetworkError();
    }
}
