/*
 * Shows a paged list of the user's potential customers in a pull-to-refresh list, starting from
 * page 1 when the screen opens. Pulling to refresh resets the page to 1, and loading more moves to
 * the next page. Each load shows the loading view through ListLoader and calls dataService with a
 * CustomerListCallback that holds this activity, while the adapter draws the shared customers
 * list.
 */
package com.meldarex.meijia.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.loading.helper.ListLoader;
import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.adapter.PotentialCustomerAdapter;
import com.meldarex.meijia.bean.BeanCustomers;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.XListView2;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户-我-我的潜在客户
 * <p>
 * Name:PotentialCustomers
 *
 */
public class PotentialCustomers extends BaseActivity implements CustomHeadLayout.OnHeadClickListener, XListView2.OnLoadListener {
    CustomHeadLayout headLayout;
    XListView2 listView;
    PotentialCustomerAdapter customerAdapter;
    ListLoader refreshHelper;
    /**
     * Passed to the ListLoader in initViews; it holds this activity.
     */
    private View.OnClickListener itemClickListener = new CustomerClickListener(this);

    /**
     * Page numbers start at 1, which is where onRefresh resets them.
     */
    int pageIndex = 1;
    List<BeanCustomers> customers = new ArrayList<BeanCustomers>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mynearcircle);
        initViews();
        loadCustomers();
    }

    private void initViews() {
        headLayout = (CustomHeadLayout) findViewById(R.id.nearLayout);
        headLayout.setTitle("潜在客户", false);
        headLayout.setItemsVisible(true, false, false, false, false);
        headLayout.setOnHeadClickListener(this);
        listView = (XListView2) findViewById(R.id.xListview);
        listView.setPullRefreshEnable(true);
        // Load-more starts switched off, so only a pull to refresh fires until something turns it
        // on.
        listView.setPullLoadEnable(false);
        listView.setOnLoadListener(this);
        customerAdapter = new PotentialCustomerAdapter(this, customers);
        listView.setAdapter(customerAdapter);
        refreshHelper = new ListLoader(activity, listView);
        refreshHelper.setItemClickListener(itemClickListener);
    }

    final void loadCustomers() {
        // The loading view is shown before each request, whether it comes from the first load, a
        // refresh or load-more.
        refreshHelper.showLoading();
        // loads one page of 10 customers
        dataService.getCustomers(pageIndex, 10, new CustomerListCallback(this));
    }

    @Override
    public void onHeadItemClick(int id) {
        switch (id) {
            case 0:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadCustomers();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so a first load-more moves from page 1 to page 2.
        pageIndex++;
        loadCustomers();
    }

    class CustomerViewHolder {
        ImageView avatar, vipIcon;
        TextView nameText, statusText, timeText, phoneText;
        View divider;
    }
}
