/*
 * Loads one page of cases into MyProductDetailActivity. Page 1 clears the shared cases list; each
 * reply appends converted cases, rebuilds imageUrls over every case held, sets load-more by page
 * size and toggles head layout items by whether any case exists.
 */
package com.meldarex.meijia.activity.user;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.XBeanCase;
import com.meldarex.meijia.bean.XBeanHelper;
import com.meldarex.meijia.util.ViewUtils;

import java.util.List;

class MyProductDetailCaseCallback implements BaseRequest.ResponseCallback {

    final MyProductDetailActivity activity;
    MyProductDetailCaseCallback(MyProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object success) {
        if (activity.page == 1) {
            activity.cases.clear();
            activity.adapter.notifyDataSetChanged();
        }


        // A null reply shows the error view and leaves previously loaded cases in place.
        BeanBase baseBean = (BeanBase) success;

        if (baseBean == null) {
            activity.pullHelper.showError();
        } else {
            List list = (List) baseBean.getData();
            List<XBeanCase> temps = XBeanHelper.getInstance().getCaseList(list);
            int size = temps.size();
            activity.cases.addAll(temps);

            if (activity.cases.size() != 0) {
                activity.headLayout.setItemsVisible(true, false, false, true, false);
                // imageUrls is rebuilt from the whole list, not just this page, so viewer indices
                // stay aligned with cases: after pages of 10 and 4 it holds 14 urls.
                activity.imageUrls = new String[activity.cases.size()];
                for (int i = 0; i < activity.cases.size(); i++) {
                    String url = activity.cases.get(i).getAvatar_url();
                    activity.imageUrls[i] = url;
                }

                // size counts this page only; fewer than ten marks the last page.
                if (size < 10) {
                    activity.listView.setLoadMoreEnabled(false);
                } else {
                    activity.listView.setLoadMoreEnabled(true);
                }
                ViewUtils.resetListView(activity.listView);
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.pullHelper.setEmptyText("还没有内容哦~");
                activity.pullHelper.showEmpty();
                // With no cases the fourth head item is hidden again, matching the failure path.
                activity.headLayout.setItemsVisible(true, false, false, false, false);
            }
        }
    }

    @Override
    public void onFailure(int code, String failure) {
        activity.pullHelper.stopLoading();
        activity.headLayout.setItemsVisible(true, false, false, false, false);
    }
}
