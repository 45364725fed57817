/*
 * Both outcomes end the pull-to-refresh, since IndexFragment.onRefresh starts this request and
 * IndexOrdersCallback stops only load-more; success hands the data to the adapter's chart row, and
 * failure toasts the server message.
 */
package com.meldarex.meijia.activity.first;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.XBeanGraphView;
import com.meldarex.meijia.util.ToastUtils;

/**
 * Puts the view counts of /statistics/list into the home chart.
 */
class IndexGraphCallback implements BaseRequest.ResponseCallback {

    final IndexFragment fragment;

    IndexGraphCallback(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        fragment.listView.stopRefresh();
        BeanBase bean = (BeanBase) result;
        fragment.adapter.setGraphData((XBeanGraphView) bean.getData());
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        fragment.listView.stopRefresh();
        ToastUtils.showToast(msg);
    }
}
