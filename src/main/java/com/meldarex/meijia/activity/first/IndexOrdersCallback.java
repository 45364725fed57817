package com.meldarex.meijia.activity.first;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanOrder;
import com.meldarex.meijia.bean.XBeangGrapOrder;

import java.util.List;

/**
 * Puts the orders offered to grab (/order/distribution-list) into the home rows below the chart.
 * Page 1 replaces them, and later pages append.
 */
class IndexOrdersCallback implements BaseRequest.ResponseCallback {

    final IndexFragment fragment;
    private final int page;

    IndexOrdersCallback(IndexFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(Object result) {
        List<BeanOrder> data = (List<BeanOrder>) ((BeanBase) result).getData();
        fragment.listView.stopLoadMore();
        if (page == 1) {
            fragment.orders.clear();
        }
        if (data != null) {
            for (BeanOrder order : data) {
                XBeangGrapOrder item = new XBeangGrapOrder();
                item.setOrder(order);
                item.setCreated_at(order.getCreated_at());
                fragment.orders.add(item);
            }
        }
        // A page under 10 is the last and turns load-more off; a full page turns it back on.
        fragment.listView.setPullLoadEnable(data != null && data.size() >= 10);
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        fragment.listView.stopLoadMore();
    }
}
