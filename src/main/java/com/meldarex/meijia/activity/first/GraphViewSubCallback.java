package com.meldarex.meijia.activity.first;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanStatisticsDcaseLog;

import java.util.List;

/**
 * Applies one page of statistics logs. Page 1 replaces the list, and later pages append.
 */
class GraphViewSubCallback implements BaseRequest.ResponseCallback {

    final GraphViewSubActivity activity;
    private final int page;

    GraphViewSubCallback(GraphViewSubActivity graphViewSubActivity, int page) {
        activity = graphViewSubActivity;
        this.page = page;
    }

    @Override
    public void onSuccess(Object result) {
        activity.loader.hideLoading();
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        BeanBase bean = (BeanBase) result;
        List<BeanStatisticsDcaseLog> data = (List<BeanStatisticsDcaseLog>) bean.getData();
        if (data == null || data.size() == 0) {
            // Only an empty page 1 is the empty state; an empty later page just ends load-more.
            if (page == 1) {
                activity.logs.clear();
                activity.adapter.notifyDataSetChanged();
                activity.loader.showEmpty();
            } else {
                activity.listView.setPullLoadEnable(false);
            }
        } else {
            if (page == 1) {
                activity.logs.clear();
            }
            activity.logs.addAll(data);
            // The adapter is attached on the first data, since onCreate skips it when the cache is
            // empty.
            if (activity.listView.getAdapter() == activity.adapter) {
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.listView.setAdapter(activity.adapter);
            }
            // A page under 10 is the last and turns load-more off; a full page turns it back on.
            activity.listView.setPullLoadEnable(data.size() >= 10);
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        activity.loader.showError();
        // The failed page is asked for again by the next load-more.
        if (activity.page > 1) activity.page--;
    }
}
