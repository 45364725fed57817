/*
 * Shows a paged list of foremen, 10 per page, using the same adapter type as the designer list and
 * hiding the header bar. The list lives in the shared cache under this class's name. onCreate
 * requests page 1 only when that list is empty, and otherwise attaches the adapter straight away.
 * Load requests go to GongZhangListCallback with their page number, and the refresh, load-more and
 * retry listeners set the page field before calling loadPage. Each resume after the first reloads
 * from page 1.
 */
package com.meldarex.meijia.activity.first;

import android.os.Bundle;
import android.view.View;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.adapter.DesignTeamAdapter;
import com.meldarex.meijia.bean.BeanForeman;
import com.meldarex.meijia.widget.XListView2;

import java.util.ArrayList;

public class GongZhangListActivity extends BaseActivity {
	ArrayList<BeanForeman> foremen;
	int page = 1;
	XListView2 listView;
	DesignTeamAdapter adapter;
	com.listloader.view.ListLoader loader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_index);
		initHeader();
		initListView();
		if (foremen.size() == 0) {
			loadPage(1);
		} else {
			listView.setAdapter(adapter);
		}
	}

	private void initListView() {
		listView = (XListView2) findViewById(R.id.listView);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		Class<GongZhangListActivity> mClass = GongZhangListActivity.class;
		foremen = (ArrayList<BeanForeman>) cacheManager.getCache().get(mClass.getName());
		if(foremen==null){
			foremen = new ArrayList<>();
			cacheManager.getCache().put(mClass.getName(), foremen);
		}else{
			// E.g. 9 cached foremen gives page 1, and the check below turns load-more off.
			page = (int)Math.ceil(foremen.size()/10.0);
			if(foremen.size()<10){
				listView.setPullLoadEnable(false);
			}
		}
		adapter = new DesignTeamAdapter(activity, foremen);
		listView.setOnLoadListener(new GongZhangListRefreshListener(GongZhangListActivity.this));
		loader = new com.listloader.view.ListLoader(activity, listView);
		loader.setOnRetryClickListener(new GongZhangListRetryListener(GongZhangListActivity.this));
	}

	final void loadPage(int page) {
		loader.showLoading();
		GongZhangListCallback c = new GongZhangListCallback(GongZhangListActivity.this, page);
		dataService.getForemen(page, 10, c);
	}

	private void initHeader() {
		View head = findViewById(R.id.actionBar);
		head.setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Skips the resume that directly follows onCreate, since onCreate has already handled the
		// first showing.
		if (resumed == false) {
			resumed = true;
		} else {
			page = 1;
			loadPage(1);
		}
	}

	private boolean resumed = false;
}
