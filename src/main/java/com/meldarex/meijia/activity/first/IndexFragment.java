package com.meldarex.meijia.activity.first;

import android.content.Intent;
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
 * leads to the assigned orders, and the rows below are the orders offered to grab (or the no-order
 * row). The head's right button leads to the announcements.
 */
public class IndexFragment extends BaseFragment implements XListView2.OnLoadListener,
        CustomHeadLayout.OnHeadClickListener {

    View rootView;
    XListView2 listView;
    HomeAdapter adapter;
    ArrayList<XBeangGrapOrder> orders = new ArrayList<XBeangGrapOrder>();
    int page = 1;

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
        // The right button opens the announcements.
        head.setRightFirstText(getString(R.string.title_activity_announcement));
        head.setClickListeners(false, false, false, true, false);
        head.setOnHeadClickListener(this);

        listView = (XListView2) rootView.findViewById(R.id.listView);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setOnLoadListener(this);
        adapter = new HomeAdapter(activity, orders);
        listView.setAdapter(adapter);
    }

    /**
     * Asks for the view counts and the orders offered to grab; IndexGraphCallback hands the counts
     * to the chart row, IndexOrdersCallback the orders to the rows below.
     */
    final void loadGraph() {
        merchantApi.getStatisticsList(new IndexGraphCallback(this));
        page = 1;
        merchantApi.getAssignedOrders("Grab_Belong", page, 10, new IndexOrdersCallback(this, page));
    }

    @Override
    public void onHeadItemClick(int position) {
        if (position == 3) {
            startActivity(new Intent(activity, AnnouncementActivity.class));
        }
    }

    @Override
    public void onRefresh() {
        loadGraph();
    }

    @Override
    public void onLoadMore() {
        page++;
        merchantApi.getAssignedOrders("Grab_Belong", page, 10, new IndexOrdersCallback(this, page));
    }
}
