package com.meldarex.meijia.activity.first;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanForeman;

import java.util.List;

/**
 * Applies one page of foremen. Page 1 replaces the list, and later pages append.
 */
class GongZhangListCallback implements BaseRequest.ResponseCallback {

    final GongZhangListActivity activity;
    private final int page;

    GongZhangListCallback(GongZhangListActivity gongZhangListActivity, int page) {
        activity = gongZhangListActivity;
        this.page = page;
    }

    @Override
    public void onSuccess(Object result) {
        activity.loader.hideLoading();
        // Either pull action may have started this request, so both are stopped.
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        BeanBase bean = (BeanBase) result;
        List<BeanForeman> data = (List<BeanForeman>) bean.getData();
        if (data == null || data.size() == 0) {
            // Only an empty page 1 is the empty state; an empty later page just ends load-more.
            if (page == 1) {
                activity.foremen.clear();
                activity.adapter.notifyDataSetChanged();
                activity.loader.showEmpty();
            } else {
                activity.listView.setPullLoadEnable(false);
            }
        } else {
            if (page == 1) {
                activity.foremen.clear();
            }
            activity.foremen.addAll(data);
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
