/*
 * Search screen for the logged-in user's fans. The cancel button doubles as a search button: a
 * search resets page to 1, clears the attentions list that backs the adapter and requests the
 * keyword's first page. Pull-to-refresh repeats page 1 and load-more asks for the next page with
 * the same keyword. Results arrive in FansSearchCallback, while input events go to
 * FansSearchEditorListener and FansSearchTextWatcher.
 */
package com.meldarex.meijia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.mjbang.enterprise.R;

import com.loading.helper.ListLoader;
import com.meldarex.meijia.adapter.FansAdapter;
import com.meldarex.meijia.bean.BeanAttention;
import com.meldarex.meijia.bean.XBeanLoginUserInfo;
import com.meldarex.meijia.util.ViewUtils;
import com.meldarex.meijia.widget.ClearEditText;
import com.meldarex.meijia.widget.XListView2;

import java.util.ArrayList;
import java.util.List;

public class FansSearchActivity extends BaseActivity implements View.OnClickListener, XListView2.OnLoadListener {

	FansAdapter adapter;
	Button cancelButton;
	ClearEditText searchInput;
	String keyword;
	ListLoader pager;
	XListView2 listView;
	List<BeanAttention> attentions = new ArrayList<BeanAttention>();
	private XBeanLoginUserInfo userInfo;
	int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_fans);
		// searchFans reads the user id from this object, so it is loaded before any search can
		// start.
		userInfo = userManager.loadUserInfo();
		initViews();
	}

	private View.OnClickListener itemClickListener = new FansSearchClickListener(this);

	private void initViews() {
		findViewById(R.id.btnBack).setOnClickListener(this);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(this);
		listView = (XListView2) findViewById(R.id.xlv_search);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		listView.setListViewListener(this);
		adapter = new FansAdapter(this, attentions);
		listView.setAdapter(adapter);
		pager = new ListLoader(this, listView);
		pager.setClickListener(itemClickListener);
		searchInput = (ClearEditText) findViewById(R.id.etSearchKey);
		searchInput.setOnEditorActionListener(new FansSearchEditorListener(this));
		searchInput.addTextChangedListener(new FansSearchTextWatcher(this));
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.btnBack:
			finish();
			break;
		case R.id.btn_cancel:
			ViewUtils.hideSoftInput(this, arg0);
			keyword = searchInput.getText().toString();
			// The label decides the action: "搜索" starts a new search, "取消" closes the screen, and
			// any other label does nothing.
			if (cancelButton.getText().equals("搜索")) {
				page = 1;
				attentions.clear();
				adapter.notifyDataSetChanged();
				searchFans(keyword);
			} else if (cancelButton.getText().equals("取消")) {
				finish();
			}
			break;
		default:
			break;
		}
	}

	final void searchFans(String kWord) {
		pager.showLoading();
		int id = userInfo.getId();
		// Requests ten results per page; after two load-more calls following a fresh search, page
		// is 3.
		dataService.getFansList(id, kWord, page, 10, new FansSearchCallback(this));
	}

	@Override
	public void onRefresh() {
		// Before any search has run, keyword is still null, and that null is passed on.
		page = 1;
		searchFans(keyword);
	}

	@Override
	public void onLoadMore() {
		page++;
		searchFans(keyword);
	}

}
