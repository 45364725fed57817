/*
 * Shows a paged list of case statistics logs, 10 per page, and opens a product detail screen for
 * the album behind a tapped log. The log list lives in the shared cache under this class's name.
 * onCreate loads page 1 only when that list is empty; otherwise it attaches the adapter and
 * derives the page from the cached count. Loading goes through loadPage to GraphViewSubCallback
 * with the page number. GraphViewRefreshListener and GraphViewClickListener are the load and retry
 * handlers.
 */
package com.meldarex.meijia.activity.first;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.activity.user.MyProductDetailActivity;
import com.meldarex.meijia.adapter.DcaseStatisticsAdapter;
import com.meldarex.meijia.bean.BeanDcaseAlbum;
import com.meldarex.meijia.bean.BeanStatisticsDcaseLog;
import com.meldarex.meijia.bean.XBeanCaseAlbum;
import com.meldarex.meijia.bean.XBeanHelper;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.XListView2;

import java.util.ArrayList;

public class GraphViewSubActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	XListView2 listView;
	DcaseStatisticsAdapter adapter;
	ArrayList<BeanStatisticsDcaseLog> logs;
	/**
	 * Derived from the cached count when the screen reopens; the load listeners and callback move
	 * it afterwards.
	 */
	int page = 1;
	com.listloader.view.ListLoader loader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_index);
		initHeader();
		initListView();
		if (logs.size() == 0) {
			loadPage(1);
		} else {
			listView.setAdapter(adapter);
		}
	}

	private void initListView() {
		listView = (XListView2) findViewById(R.id.listView);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		Class<GraphViewSubActivity> mClass = GraphViewSubActivity.class;
		logs = (ArrayList<BeanStatisticsDcaseLog>) cacheManager.getCache().get(mClass.getName());
		if(logs==null){
			logs = new ArrayList<BeanStatisticsDcaseLog>();
			cacheManager.getCache().put(mClass.getName(),logs);
		}else{
			// E.g. 41 cached logs gives ceil(4.1) = 5, the partial last page, and load-more stays
			// on.
			page = (int)Math.ceil(logs.size()/10.0);
			if(logs.size()<10){
				listView.setPullLoadEnable(false);
			}
		}
		adapter = new DcaseStatisticsAdapter(activity, logs);
		listView.setOnItemClickListener(this);
		listView.setOnLoadListener(new GraphViewRefreshListener(GraphViewSubActivity.this));
		loader = new com.listloader.view.ListLoader(activity, listView);
		loader.setOnRetryClickListener(new GraphViewClickListener(GraphViewSubActivity.this));
	};

	final void loadPage(int page) {
		loader.showLoading();
		GraphViewSubCallback c = new GraphViewSubCallback(GraphViewSubActivity.this, page);
		dataService.getDcaseLogs(page, 10, c);
	};

	private void initHeader() {
		CustomHeadLayout head = (CustomHeadLayout) findViewById(R.id.actionBar);
		head.setMidLeftText(getResources().getString(
				R.string.title_activity_graph_view_sub), false);
		head.setClickListeners(true, false, false, false, false);
		head.setOnHeadClickListener(new GraphViewHeadListener(GraphViewSubActivity.this));
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index, long arg3) {
		// Unlike the index - 1 lookup in AnnouncementActivity, this takes the item from the
		// adapter view by position.
		BeanStatisticsDcaseLog log = (BeanStatisticsDcaseLog) adapterView.getItemAtPosition(index);
		// A null log, album or converted album ends the tap with no screen opened.
		if(log!=null){
			BeanDcaseAlbum al = log.getDcase_album();
			if(al!=null){
				XBeanCaseAlbum a = XBeanHelper.getInstance().getDecaseAlbum(al);
				if(a!=null){
					Intent intent = new Intent(GraphViewSubActivity.this, MyProductDetailActivity.class);
					// Passes the converted album's id, not the raw album's, as albumID.
					intent.putExtra("albumID", a.getId());
					startActivity(intent);
				}
			}
		}
	}
}
