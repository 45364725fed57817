package com.meldarex.meijia.activity.first;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.bean.BeanOrder;
import com.meldarex.meijia.bean.XBeangGrapOrder;

import java.util.List;

/**
 * Puts the orders offered to grab (/order/distribution-list) into the home rows below the chart.
 */
class IndexOrdersCallback implements BaseRequest.ResponseCallback {

    final IndexFragment fragment;

    IndexOrdersCallback(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        List<BeanOrder> data = (List<BeanOrder>) ((BeanBase) result).getData();
        fragment.orders.clear();
        if (data != null) {
            for (BeanOrder order : data) {
                XBeangGrapOrder item = new XBeangGrapOrder();
                item.setOrder(order);
                item.setCreated_at(order.getCreated_at());
                fragment.orders.add(item);
            }
        }
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int errorCode, String msg) {
    }
}
