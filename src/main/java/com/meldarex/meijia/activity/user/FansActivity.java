/*
 * Lists the logged-in user's fans, 10 per request, in a pull-to-refresh list. onCreate binds the
 * views and fires the first load. loadFans shows the loading state and asks dataService for page
 * pageIndex, with FansLoadCallback receiving the reply. attentionList is the list handed to
 * FansAdapter, and the package-private fields let same-package callbacks reach the list, adapter,
 * loader and page. A retry listener re-runs the load from the empty state, and the search button
 * opens FansSearchActivity.
 */
package com.meldarex.meijia.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.mjbang.enterprise.R;

import com.loading.helper.ListLoader;
import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.activity.FansSearchActivity;
import com.meldarex.meijia.adapter.FansAdapter;
import com.meldarex.meijia.bean.BeanAttention;
import com.meldarex.meijia.bean.XBeanLoginUserInfo;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.XListView2;

import java.util.ArrayList;
import java.util.List;

public class FansActivity extends BaseActivity implements View.OnClickListener,
		CustomHeadLayout.OnHeadClickListener, XListView2.OnLoadListener {
	/**
	 * Package-private, like adapter and loadHelper, so the callback and listener classes in this
	 * package can reach them.
	 */
	XListView2 listView;
	FansAdapter adapter;
	private XBeanLoginUserInfo loginUser;
	ListLoader loadHelper;
	/**
	 * Pages are 1-based. onRefresh resets to 1, and onLoadMore moves forward by one before
	 * requesting, e.g. 1 to 2; a failed request moves it back.
	 */
	int pageIndex = 1;
	/**
	 * Handed to FansAdapter in initViews; refill this same instance rather than replacing it.
	 */
	List<BeanAttention> attentionList = new ArrayList<BeanAttention>();

	private View.OnClickListener emptyClickListener = new FansRefreshClickListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_focus);
		loginUser = userManager.getLoginUserInfo();
		initViews();
		// Must follow initViews, because loadFans uses loadHelper.
		loadFans();
	}

	private void initViews() {
		CustomHeadLayout headLayout = (CustomHeadLayout) findViewById(R.id.focusLayout);
		headLayout.setTitle("粉丝", false);
		headLayout.setButtonsVisible(true, false, false, false, false);
		headLayout.setOnHeadClickListener(this);
		findViewById(R.id.search).setOnClickListener(this);
		listView = (XListView2) findViewById(R.id.xlv_fans);
		loadHelper = new ListLoader(this, listView);
		loadHelper.setOnRetryClickListener(emptyClickListener);
		listView.setPullRefreshEnable(true);
		// Load-more starts off; only pull-to-refresh is offered at first.
		listView.setPullLoadEnable(false);
		listView.setOnLoadListener(this);
		adapter = new FansAdapter(this, attentionList);
		listView.setAdapter(adapter);
	}

	final void loadFans() {
		loadHelper.showLoading();
		int userID = loginUser.getId();
		// The page index comes from the field and the page size is fixed at 10; the second
		// argument is passed as null.
		dataService.getFansList(userID, null, pageIndex, 10,
				new FansLoadCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search:
			Intent intent = new Intent();
			intent.setClass(this, FansSearchActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onHeadItemClick(int direction) {
		switch (direction) {
		case 0:
			finish();
			break;
		}
	}

	@Override
	public void onRefresh() {
		// A refresh always restarts from the first page.
		pageIndex = 1;
		loadFans();
	}

	@Override
	public void onLoadMore() {
		pageIndex++;
		loadFans();
	}

}
