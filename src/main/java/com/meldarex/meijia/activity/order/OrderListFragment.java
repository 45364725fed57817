/*
 * Main order tab: a list of open orders with pull-to-refresh and load-more, a history shortcut in
 * the header, and buttons to the invite, focus and intent customer screens, the profile, works and
 * questions. Visibility follows login: logged-out users see the empty layout, logged-in users the
 * loading layout, and onResume then reloads page 1. loadOrders requests pages of 10 using the
 * shared pageNumber and hands the reply to OrdersLoadCallback; refresh sets pageNumber to 1 and
 * load-more increments it.
 */
package com.meldarex.meijia.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.mjbang.enterprise.R;

import com.loading.helper.ListLoader;
import com.meldarex.meijia.activity.BaseFragment;
import com.meldarex.meijia.activity.msg.QuestionActivity;
import com.meldarex.meijia.activity.user.CompanyInfoActivity;
import com.meldarex.meijia.activity.user.DesignerInfoActivity;
import com.meldarex.meijia.activity.user.MyProductActivity;
import com.meldarex.meijia.adapter.OrderAdapter;
import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.bean.XBeanOrder;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.XListView2;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单主页面
 */
public class OrderListFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        CustomHeadLayout.OnHeadClickListener, XListView2.OnLoadListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing null as parent means the root element's layout parameters are not built against
        // any container.
        rootView = inflater.inflate(R.layout.activity_my_order, null);
        initViews();
        return rootView;
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Item 3 (the first right item) opens the history orders; onHeadItemClick acts only on it.
        CustomHeadLayout titleLayout = (CustomHeadLayout) rootView.findViewById(R.id.orderLayout);
        titleLayout.setMidLeftText("订单", false);
        titleLayout.hideLeftLayout();
        titleLayout.setClickListeners(true, false, false, true, false);
        titleLayout.setRightFirstText("历史订单");
        titleLayout.setOnHeadClickListener(this);

        emptyLayout = (LinearLayout) rootView.findViewById(R.id.lly_order_no);
        orderingLayout = (RelativeLayout) rootView.findViewById(R.id.lly_order_ing);
        loadingLayout = (LinearLayout) rootView.findViewById(R.id.lly_loading);
        listView = (XListView2) rootView.findViewById(R.id.xlv_order);
        // The adapter wraps the same orders list that the callbacks clear and append to, so
        // notifyDataSetChanged is enough to show a new page.
        adapter = new OrderAdapter(activity, orders);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setOnLoadListener(this);
        // The loader is created for each new list view, and the retry listener is set again
        // each time.
        pageLoader = new ListLoader(activity, listView);
        // A retry goes back to page 1 through OrderRefreshClickListener instead of repeating the
        // failed page.
        pageLoader.setRetryListener(new OrderRefreshClickListener(this));
        listView.setOnItemClickListener(this);

        rootView.findViewById(R.id.lly_focus).setOnClickListener(this);
        rootView.findViewById(R.id.lly_intent).setOnClickListener(this);
        rootView.findViewById(R.id.btn_submit).setOnClickListener(this);
        rootView.findViewById(R.id.btn_info).setOnClickListener(this);
        rootView.findViewById(R.id.linear_publish_works).setOnClickListener(this);
        rootView.findViewById(R.id.linear_answer_question).setOnClickListener(this);

        // Sets visibility before any data arrives; onResume repeats this check each time the
        // fragment returns.
        updateEmptyState();
    }

    private void updateEmptyState() {
        // All three layouts are hidden first so that exactly one is shown afterwards: empty when
        // logged out, loading when logged in.
        emptyLayout.setVisibility(View.GONE);
        orderingLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        if (!dataService.isLogin()) emptyLayout.setVisibility(View.VISIBLE);
        else loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, OrderDesignDetailActivity.class);
        // Row positions are offset by one against orders, so tapping position 1 opens orders[0].
        intent.putExtra("orderID", orders.get(position - 1).getOrderId());
        startActivity(intent);
    }

    @Override
    public void onHeadItemClick(int viewNum) {
        Intent intent = new Intent();
        switch (viewNum) {
            case 3:
                intent.setClass(activity, HistoryOrdersActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateEmptyState();
        // Each resume while logged in reloads from page 1, so coming back from a detail screen
        // refreshes the list.
        if (dataService.isLogin()) onRefresh();
    }

    /**
     * 加载数据
     */
    final void loadOrders() {
        pageLoader.showLoading();
        // OrdersLoadCallback compares the returned count with this page size of 10 to decide
        // whether load-more stays on.
        MerchantApi.getInstance().getOrderList("Open", pageNumber, 10, new OrdersLoadCallback(this));
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_submit:
                intent.setClass(activity, InviteOwnersActivity.class);
                startActivity(intent);
                break;
            case R.id.lly_focus:
                intent.setClass(activity, FocusCustomerActivity.class);
                startActivity(intent);
                break;
            case R.id.lly_intent:
                intent.setClass(activity, IntentCustomerActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_info:
                // User type "1" opens company info and "2" opens designer info; any other value
                // opens nothing.
                if (dataService.getUserType().equals("1")) {
                    intent.setClass(activity, CompanyInfoActivity.class);
                    startActivity(intent);
                } else if (dataService.getUserType().equals("2")) {
                    intent.setClass(activity, DesignerInfoActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.linear_publish_works:
                activity.startActivity(new Intent(activity, MyProductActivity.class));
                break;
            case R.id.linear_answer_question:
                activity.startActivity(new Intent(activity, QuestionActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        loadOrders();
    }

    @Override
    public void onLoadMore() {
        // On failure OrdersLoadCallback decrements pageNumber, so a failed load-more of page 2
        // falls back to 1 and the next attempt asks for 2 again.
        pageNumber = pageNumber + 1;
        loadOrders();
    }

    /**
     * Shared with OrdersLoadCallback and OrderRefreshClickListener; it starts at 1 and the failure
     * path never takes it below 1.
     */
    int pageNumber = 1;
    private View rootView;
    /**
     * Cleared in place on page 1 rather than replaced, which keeps the adapter's reference to it
     * valid.
     */
    List<XBeanOrder> orders = new ArrayList<>();
    XListView2 listView;
    OrderAdapter adapter;
    ListLoader pageLoader;
    private LinearLayout loadingLayout;
    LinearLayout emptyLayout;
    RelativeLayout orderingLayout;
}
