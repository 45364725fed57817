/*
 * Lists system messages ten per page, with pull-to-refresh and load-more. onCreate builds the
 * header and the list, then loads page 1 through MerchantApi. Refresh resets page to 1, load-more
 * increments it, and the retry listener reloads the current page. SystemMsgDataCallback writes
 * each reply into messages and refreshes the adapter.
 */
package com.meldarex.meijia.activity.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.mjbang.enterprise.R;

import com.loading.helper.ListLoader;
import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.adapter.GeneralMessageAdapter;
import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.bean.XBeanMessageGeneral;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.XListView2;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息——系统消息
 */
public class SystemMsgActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, CustomHeadLayout.OnHeadClickListener, XListView2.OnLoadListener {
	GeneralMessageAdapter adapter;
	XListView2 listView;
	ListLoader pullHelper;
	int page = 1;
	List<XBeanMessageGeneral> messages = new ArrayList<XBeanMessageGeneral>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pulltorefresh_listview);
		initViews();
		loadMessages();
	}

	private View.OnClickListener retryListener = new SystemMsgRefreshListener(this);

	final void loadMessages(){
		// The loading view is shown only for the first page; load-more requests show none here.
		if(page == 1) {
			pullHelper.showLoading();
		}
        // Asks for the System message type, 10 per page; the callback decides load-more from how
        // many come back.
        MerchantApi.getInstance().getMessageList("System", null, true, page, 10, new SystemMsgDataCallback(this));
	}

	private void initViews() {

        CustomHeadLayout headLayout = (CustomHeadLayout) findViewById(R.id.view_head);
        headLayout.setMidLeftText("系统消息", false);
        headLayout.setClickListeners(true, false, false, false, false);
        headLayout.setOnHeadClickListener(this);

        listView = (XListView2) findViewById(R.id.xlv_childmsg);
		listView.setPullRefreshEnable(true);
		// Load-more stays off until a page of 10 arrives.
		listView.setPullLoadEnable(false);
		listView.setOnItemClickListener(this);
		listView.setOnLoadListener(this);
		// The adapter shares the messages list that the callback clears and fills.
		adapter = new GeneralMessageAdapter(this, messages);
		listView.setAdapter(adapter);
		
		pullHelper = new ListLoader(this, listView);
		pullHelper.setRetryListener(retryListener);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onHeadItemClick(int buttonId) {
		switch(buttonId) {
			case 0:
				finish();
				break;
		}

	}

	@Override
	public void onRefresh() {
		page = 1;
		loadMessages();
	}

	@Override
	public void onLoadMore() {
		// The failure callback does not step page back, so a retry asks for this same next page.
		page++;
		loadMessages();
	}
}
