/*
 * Shows a paged designer list, 10 per page, with its header bar hidden, backed by a list kept in
 * the shared cache under this class's name. onCreate requests page 1, or attaches the adapter at
 * once when the cache already holds designers. DesignerListLoadCallback then replaces or appends
 * pages. Every resume after the first reloads page 1, so the list is refreshed when the user
 * returns to this screen.
 */
package com.meldarex.meijia.activity.first;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.adapter.DesignTeamAdapter;
import com.meldarex.meijia.bean.BeanSeller;
import com.meldarex.meijia.widget.XListView2;

import java.util.ArrayList;

public class DesignerListActivity extends BaseActivity {
	ArrayList<BeanSeller> designers;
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
		if (designers.size() == 0) {
			loadPage(1);
		} else {
			listView.setAdapter(adapter);
		}
	}

	private void initListView() {
		listView = (XListView2) findViewById(R.id.listView);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		Class<DesignerListActivity> mClass = DesignerListActivity.class;
		designers = (ArrayList<BeanSeller>) cacheManager.getCache().get(mClass.getName());
		if(designers==null){
			designers = new ArrayList<>();
			cacheManager.getCache().put(mClass.getName(), designers);
		}else{
			// E.g. 30 cached designers gives page 3, the last full page, so load-more next asks
			// for page 4.
			page = (int)Math.ceil(designers.size()/10.0);
			if(designers.size()<10){
				listView.setPullLoadEnable(false);
			}
		}
		adapter = new DesignTeamAdapter((Context) activity, designers);
		listView.setOnLoadListener(new DesignerListRefreshListener(DesignerListActivity.this));
		loader = new com.listloader.view.ListLoader(activity, listView);
		loader.setOnRetryClickListener(new DesignerListRetryListener(DesignerListActivity.this));
	}

	final void loadPage(int page) {
		loader.showLoading();
		DesignerListLoadCallback c = new DesignerListLoadCallback(DesignerListActivity.this, page);
		dataService.getDesigners(page, 10, c);
	}

	private void initHeader() {
		View head = findViewById(R.id.actionBar);
		head.setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The first resume comes right after onCreate, which has already requested or attached, so
		// it only sets the flag.
		if (resumed == false) {
			resumed = true;
		} else {
			// page is reset together with the request so that a later load-more continues from
			// page 2.
			page = 1;
			loadPage(1);
		}
	}

	private boolean resumed = false;
}
