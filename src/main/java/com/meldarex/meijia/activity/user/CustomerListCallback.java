/*
 * Handles the reply to PotentialCustomers' list request, working on that activity's pageIndex,
 * customers, customerAdapter, listView and refreshHelper. Loading stops and the list view resets
 * first, on both outcomes. pageIndex must be set before the request, because page 1 clears the old
 * customers even when the reply then proves empty or unreadable.
 */
package com.meldarex.meijia.activity.user;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanCustomers;
import com.meldarex.meijia.util.ViewUtils;

import java.util.List;

/**
 * Fills the potential customer list one page of 10 at a time; page 1 replaces the list.
 */
class CustomerListCallback implements BaseRequest.ResponseCallback {

    final PotentialCustomers activity;

    CustomerListCallback(PotentialCustomers activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object success) {
        activity.refreshHelper.stopLoading();
        ViewUtils.resetListView(activity.listView);
        if (activity.pageIndex == 1) {
            activity.customers.clear();
            activity.customerAdapter.notifyDataSetChanged();
        }
        BeanBase rootBean = (BeanBase) success;
        // A missing envelope or missing data counts as an error. On page 1 the list is already
        // cleared by then.
        if (rootBean == null || rootBean.getData() == null) {
            activity.refreshHelper.showError();
            return;
        }
        List<BeanCustomers> temps = (List<BeanCustomers>) rootBean.getData();
        activity.customers.addAll(temps);
        // Empty is judged on the whole list, not on this page. For example, an empty page 3 after
        // 20 customers keeps showing those 20 and only turns load-more off.
        if (activity.customers.size() == 0) {
            activity.refreshHelper.setEmptyText("还没有潜在客户哦~");
            activity.refreshHelper.showEmpty();
        } else {
            // A page shorter than 10 is the last one.
            activity.listView.setLoadMoreEnabled(temps.size() >= 10);
            activity.customerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int code, String failure) {
        activity.refreshHelper.stopLoading();
        ViewUtils.resetListView(activity.listView);
        // Failure leaves customers as they are and shows the error view.
        activity.refreshHelper.showError();
    }
}
