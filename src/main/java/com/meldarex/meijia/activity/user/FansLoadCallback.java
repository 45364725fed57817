/*
 * Feeds one page of fan results into FansActivity's list. It works on the activity's shared
 * pageIndex, attentionList, adapter and list view: page 1 replaces the list, later pages append,
 * and a page of fewer than ten items turns load-more off.
 */
package com.meldarex.meijia.activity.user;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.util.ViewUtils;

import java.util.List;

class FansLoadCallback implements BaseRequest.ResponseCallback {

    final FansActivity activity;
    FansLoadCallback(FansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String failure) {
        activity.loadHelper.stopLoading();
        ViewUtils.resetListView(activity.listView);
        activity.loadHelper.showError();
        // The failed page is asked for again by the next load-more.
        if (activity.pageIndex > 1) activity.pageIndex--;
    }

    @Override
    public void onSuccess(Object success) {
        activity.loadHelper.stopLoading();
        ViewUtils.resetListView(activity.listView);

        // Page 1 means a fresh load, so earlier entries are dropped before the new page is added.
        if(activity.pageIndex==1){
            activity.attentionList.clear();
            activity.adapter.notifyDataSetChanged();
        }

        BeanBase rootBean = (BeanBase) success;
        if (rootBean != null) {
            List temps = (List) rootBean.getData();
            activity.attentionList.addAll(temps);
            // The empty view depends on the whole list, not this page, so an empty later page
            // keeps existing fans shown.
            if (activity.attentionList.size() == 0) {
                activity.loadHelper.setEmptyText("还木有任何粉丝哦~");
                activity.loadHelper.showEmpty();
            } else {
                // Ten is the page size assumed here: 7 items means the last page, so load-more
                // stops; 10 means more may follow.
                if(temps.size()<10){
                    activity.listView.setLoadMoreEnabled(false);
                }else {
                    activity.listView.setLoadMoreEnabled(true);
                }
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            activity.loadHelper.showError();
        }
    }
}
