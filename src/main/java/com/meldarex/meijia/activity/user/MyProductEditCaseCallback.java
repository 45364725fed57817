/*
 * Pages cases into MyProductEditActivity: page 1 clears cases, each reply appends converted cases,
 * rebuilds titles from every case's avatar url, and enables load-more only for a full page of ten.
 */
package com.meldarex.meijia.activity.user;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.XBeanCase;
import com.meldarex.meijia.bean.XBeanHelper;
import com.meldarex.meijia.util.ViewUtils;

import java.util.List;

class MyProductEditCaseCallback implements BaseRequest.ResponseCallback {

    final MyProductEditActivity activity;
    MyProductEditCaseCallback(MyProductEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object success) {
        if (activity.page == 1) {
            activity.cases.clear();
            activity.adapter.notifyDataSetChanged();
        }


        BeanBase baseBean = (BeanBase) success;

        // A null reply shows the error view but keeps earlier pages.
        if (baseBean == null) {
            activity.loader.showError();
        } else {
            List list = (List) baseBean.getData();
            List<XBeanCase> temps = XBeanHelper.getInstance().getCaseList(list);
            int size = temps.size();
            activity.cases.addAll(temps);

            if (activity.cases.size() != 0) {
                // titles holds one avatar url per case held, so its length follows cases.size():
                // pages of 10 then 3 give 13 entries.
                activity.titles = new String[activity.cases.size()];
                for (int i = 0; i < activity.cases.size(); i++) {
                    String url = activity.cases.get(i).getAvatar_url();
                    activity.titles[i] = url;
                }

                if (size < 10) {
                    activity.listView.setLoadMoreEnabled(false);
                } else {
                    activity.listView.setLoadMoreEnabled(true);
                }
                ViewUtils.resetListView(activity.listView);
                activity.adapter.notifyDataSetChanged();
            } else {
                // No cases after the merge shows the empty view with whatever text it already has;
                // no text is set here.
                activity.loader.showEmpty();
            }
        }
    }

    @Override
    public void onFailure(int code, String failure) {
        activity.loader.stopLoading();
    }
}
