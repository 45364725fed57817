/*
 * Shows a city-filtered list of case albums, first from the "inspiration_list" cache entry and
 * then from InspirationApi, ten per page. onCreate wires the header, buttons and list, copies any
 * cached albums into `albums`, and then calls loadCases. loadCases requests page `pageIndex` for
 * `cityId`. Pull-to-refresh resets `pageIndex` to 1 and load-more increments it. Choosing a city
 * in SiteActivity comes back through onActivityResult, which sets a new `cityId`, empties the list
 * and loads from page 1. `albums` is the same list the adapter renders, so every change to it is
 * followed by notifyDataSetChanged.
 */
package com.meldarex.meijia.activity.msg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.mjbang.enterprise.R;

import com.loading.helper.ListLoader;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;
import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.activity.SiteActivity;
import com.meldarex.meijia.activity.user.MyProductActivity;
import com.meldarex.meijia.activity.user.MyProductUploadActivity;
import com.meldarex.meijia.adapter.CaseAlbumAdapter;
import com.meldarex.meijia.bean.XBeanCaseAlbum;
import com.meldarex.meijia.util.CityManager;
import com.meldarex.meijia.util.DataCache;
import com.meldarex.meijia.util.InspirationApi;
import com.meldarex.meijia.util.TextDateUtil;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.XListViewForQReturn;

import java.util.ArrayList;
import java.util.List;

public class InspirationActivity extends BaseActivity implements View.OnClickListener,
		InspirationFragmentActivity.PanelListener, CustomHeadLayout.OnHeadClickListener,
		XListViewForQReturn.QReturnPullListener {
	/**
	 * Header item positions passed to onHeadItemClick.
	 */
	private final static int ACTION_BACK = 0;
	private final static int ACTION_SITE = 1;
	private final static int ACTION_SITE_ALL = 2;
	/**
	 * Request code used when opening the city picker; onActivityResult only acts on results
	 * carrying this code.
	 */
	private static final int REQUEST_CITY = 1;
	
	private CustomHeadLayout headLayout;
	View bottomView;
	private View publishButton;
	private View myProductButton;

	int scrollPosition;
	TranslateAnimation translateAnimation;
	
	XListViewForQReturn listView;
	CaseAlbumAdapter adapter;

	ListLoader refreshHelper;
	
	/**
	 * One-based page number sent to getCaseAlbums; callers set it before calling loadCases.
	 */
	int pageIndex = 1;
	/**
	 * This instance is handed to CaseAlbumAdapter, so it is changed in place with clear and addAll
	 * and never reassigned.
	 */
	List<XBeanCaseAlbum> albums = new ArrayList<XBeanCaseAlbum>();
	/**
	 * Null means no city filter; it becomes null when the picker returns an empty cityID.
	 */
	private Integer cityId = null;
	
	int firstVisible = 0;
	int lastVisible = 0;
	int scrollState = 0;
	private UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share");
	
	/**
	 * Given to the ListLoader as its retry action.
	 */
	private View.OnClickListener footerClickListener = new InspirationBackListener(this);

	public Handler handler = new Handler();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.fragment_homepage);
		
		initViews();
		
		// Show the cached albums before the first load
		List<XBeanCaseAlbum> tempList = (List<XBeanCaseAlbum>) DataCache.getInstance().getObject("inspiration_list", -1L);
		if (tempList != null && tempList.size() >= 0) {
			albums.addAll(tempList);
			// Ten is the page size used by loadCases, so a shorter cached list cannot have a next
			// page; for example, 7 cached albums leave load-more off.
			if (albums.size() < 10) {
				listView.setPullLoadEnable(false);
			}
			adapter.notifyDataSetChanged();
		}
		// Runs even when cached albums are shown, so the cached list is followed by a fresh
		// request.
		loadCases();
	}
	
	private void initViews() {
		// Read before the first loadCases so the initial request uses the saved city.
		cityId = CityManager.getCityId();
		headLayout = (CustomHeadLayout) findViewById(R.id.topLayout);
		headLayout.setMidLeftText("装修灵感",false);
		headLayout.setMidRightTextStyled("("+CityManager.getCityName(), true, R.color.Orange);
		headLayout.setRightFirstIcon(R.drawable.selector_btn_search);
		headLayout.setClickListeners(true, true, true, true, false);
		headLayout.setOnHeadClickListener(this);
		
		bottomView = findViewById(R.id.view_bottom);
		publishButton = findViewById(R.id.btn_publish);
		myProductButton = findViewById(R.id.btn_myProduct);
		
		publishButton.setOnClickListener(this);
		
		myProductButton.setOnClickListener(this);
		
		listView = (XListViewForQReturn) findViewById(R.id.mXListViewForQReturn);
		listView.setPullRefreshEnable(true);
		// Load-more starts disabled; pull-to-refresh is available immediately.
		listView.setPullLoadEnable(false);
		listView.setListViewListener(this);

		adapter = new CaseAlbumAdapter(this, albums);
		listView.setAdapter(adapter);
		
		// ListLoader wraps the list to show loading and retry states; loadCases calls showLoading
		// on it.
		refreshHelper = new ListLoader(this, listView);
		refreshHelper.setOnRetryClickListener(footerClickListener);
		
		listView.setOnScrollListener(new InspirationScrollListener(this));
	}

	final void loadCases() {
		refreshHelper.showLoading();
		// Page size 10 matches the size check in onCreate; the result goes to an
		// InspirationDataCallback holding this activity.
		InspirationApi.getCaseAlbums(cityId, null, null, pageIndex, 10, new InspirationDataCallback(this));
	}
	
	public void stopRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btn_publish:
			intent.setClass(InspirationActivity.this, MyProductUploadActivity.class);
			startActivity(intent);
			break;
			
		case R.id.btn_myProduct:
			intent.setClass(InspirationActivity.this, MyProductActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// The share service's SSO handler gets the result first, whatever the request code, so
		// share logins complete before city handling.
		UMSsoHandler ssoHandler = shareService.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
		switch (requestCode) {
		case REQUEST_CITY:
			if (resultCode == RESULT_OK) {
				String cityID = data.getStringExtra("cityID");
				// An empty id clears the filter; any other value is parsed as an int, so a
				// non-numeric id throws NumberFormatException.
				if (TextDateUtil.isEmpty(cityID)) {
					cityId = null;
				}
				else {
					cityId = Integer.parseInt(cityID);
				}
				String cityName = data.getStringExtra("cityName");
				headLayout.setMidRightTextStyled("("+cityName,true,R.color.Orange);
				// Resetting the page and clearing the old city's albums before reloading keeps
				// results from two cities from mixing.
				pageIndex = 1;
				albums.clear();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				loadCases();
			}
			break;

		default:
			break;
		}
	}
	
	
	
	/**
	 * Panel visibility changes need no action on this screen.
	 */
	@Override
	public void onPanelVisibilityChanged(boolean visible) {
	}

	@Override
	public void onHeadItemClick(int position) {
		Intent intent = new Intent();
		switch (position) {
		case ACTION_BACK:
			finish();
			break;
		// Both site actions open the same city picker with SHOW_ALL and expect a REQUEST_CITY
		// result.
		case ACTION_SITE:
			intent.setClass(InspirationActivity.this, SiteActivity.class);
			intent.putExtra("SHOW_ALL", true);
			startActivityForResult(intent, REQUEST_CITY);
			break;
		case ACTION_SITE_ALL:
			intent.setClass(InspirationActivity.this, SiteActivity.class);
			intent.putExtra("SHOW_ALL", true);
			startActivityForResult(intent, REQUEST_CITY);
			break;
		// Position 3 opens the search screen without expecting a result.
		case 3:
			intent.setClass(InspirationActivity.this, InspirationSearchActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		// A refresh always restarts from page 1.
		pageIndex = 1;
		loadCases();
	}

	@Override
	public void onLoadMore() {
		// Each load-more asks for the next page with the current city.
		pageIndex++;
		loadCases();
	}

}
