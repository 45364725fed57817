package com.meldarex.meijia.activity.first;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanSeller;

import java.util.List;

/**
 * Applies one page of designers. Page 1 replaces the list, and later pages append.
 */
class DesignerListLoadCallback implements BaseRequest.ResponseCallback {

    final DesignerListActivity activity;
    private final int page;

    DesignerListLoadCallback(DesignerListActivity designerListActivity, int page) {
        activity = designerListActivity;
        this.page = page;
    }

    @Override
    public void onSuccess(Object result) {

        activity.loader.hideLoading();
        System.out.println("onOk:" + result.toString());
        // Either pull action may have started this request, so both are stopped.
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        BeanBase bean = (BeanBase) result;
        List<BeanSeller> data = (List<BeanSeller>) bean.getData();
        if (data == null || data.size() == 0) {
            // Only an empty page 1 is the empty state; an empty later page just ends load-more.
            if (page == 1) {
                activity.designers.clear();
                activity.adapter.notifyDataSetChanged();
                activity.loader.showEmpty();
            } else {
                activity.listView.setPullLoadEnable(false);
            }
        } else {
            if (page == 1) {
                activity.designers.clear();
            }
            activity.designers.addAll(data);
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
        System.out.println("onNg:" + errorCode + msg);
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        activity.loader.showError();
        // The failed page is asked for again by the next load-more.
        if (activity.page > 1) activity.page--;
    }
}
