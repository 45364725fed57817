package com.meldarex.meijia.activity.first;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.BaseFragment;
import com.meldarex.meijia.adapter.HomeAdapter;
import com.meldarex.meijia.bean.XBeangGrapOrder;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.XListView2;

import java.util.ArrayList;

/**
 * 首页: the dashboard tab. Row 0 is the view-count chart filled from the statistics call, row 1
 * leads to the assigned orders, and the rows below are the orders (or the no-order row).
 */
public class IndexFragment extends BaseFragment implements XListView2.OnLoadListener {

    View rootView;
    XListView2 listView;
    HomeAdapter adapter;
    ArrayList<XBeangGrapOrder> orders = new ArrayList<XBeangGrapOrder>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index, null);
        initViews();
        loadGraph();
        return rootView;
    }

    private void initViews() {
        CustomHeadLayout head = (CustomHeadLayout) rootView.findViewById(R.id.actionBar);
        head.setMidLeftText("首页", false);
        head.hideLeftLayout();

        listView = (XListView2) rootView.findViewById(R.id.listView);
        listView.setPullRefreshEnable(true);
        // Every row is on one page, so only pull-to-refresh is on.
        listView.setPullLoadEnable(false);
        listView.setOnLoadListener(this);
        adapter = new HomeAdapter(activity, orders);
        listView.setAdapter(adapter);
    }

    /**
     * Asks for the view counts; IndexGraphCallback hands them to the chart row.
     */
    final void loadGraph() {
        merchantApi.getStatisticsList(new IndexGraphCallback(this));
    }

    @Override
    public void onRefresh() {
        loadGraph();
    }

    @Override
    public void onLoadMore() {
        listView.stopLoadMore();
    }
}
