package com.meldarex.meijia.activity.first;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanAnnouncement;
import com.meldarex.meijia.bean.BeanBase;

import java.util.List;

/**
 * Applies one page of announcements. Page 1 replaces the list, and other pages append.
 */
class AnnouncementLoadCallback implements BaseRequest.ResponseCallback {
    final AnnouncementActivity activity;
    private final int page;

    AnnouncementLoadCallback(AnnouncementActivity announcementActivity, int page) {
        activity = announcementActivity;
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
        List<BeanAnnouncement> data = (List<BeanAnnouncement>) bean.getData();
        if (data == null || data.size() == 0) {
            // Only an empty page 1 is the empty state; an empty later page just ends load-more.
            if (page == 1) {
                activity.items.clear();
                activity.adapter.notifyDataSetChanged();
                activity.loader.showEmpty();
                activity.loader.showMessage("数据为空!!!!");
            } else {
                activity.listView.setPullLoadEnable(false);
            }
        } else {
            if (page == 1) {
                activity.items.clear();
            }
            activity.items.addAll(data);
            // The adapter is attached only once data arrives, since onCreate skips it for an empty
            // cache.
            if (activity.listView.getAdapter() == activity.adapter) {
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.listView.setAdapter(activity.adapter);
            }
            // A page under 10 is the last one and turns load-more off; a full page turns it back on.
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
