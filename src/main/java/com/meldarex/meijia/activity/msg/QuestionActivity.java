/*
 * Lists consultation questions ten per page, with pull-to-refresh and load-more. onCreate builds
 * the header and the list, then loads page 1. Refresh resets page to 1, load-more increments it,
 * and the retry button reloads the current page. Each load shows the loading view and passes a
 * QuestionDataCallback. That callback updates page, questions and the adapter when the reply
 * arrives.
 */
package com.meldarex.meijia.activity.msg;

import android.os.Bundle;
import android.view.View;

import cn.mjbang.enterprise.R;

import com.loading.helper.ListLoader;
import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.adapter.DesignerConsultAdapter;
import com.meldarex.meijia.bean.BeanQuestion;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.XListView2;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息——装修咨询
 */
public class QuestionActivity extends BaseActivity implements
		CustomHeadLayout.OnHeadClickListener, XListView2.OnLoadListener {
	DesignerConsultAdapter adapter;
	XListView2 listView;
	ListLoader refreshHelper;
	int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fitment_consult);
		initHead();
		initList();
		loadQuestions();
	}

	private View.OnClickListener retryListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			loadQuestions();
		}
	};

	private void initHead() {
		CustomHeadLayout headLayout = (CustomHeadLayout) findViewById(R.id.fitmentLayout);
		headLayout.setMidLeftText("装修咨询", false);
		headLayout.setClickListeners(true, false, false, false, false);
		headLayout.setOnHeadClickListener(this);
	}

	private void initList() {
		listView = (XListView2) findViewById(R.id.xlv_fitment);
		listView.setPullRefreshEnable(true);
		// Load-more stays off until a full page of 10 arrives.
		listView.setPullLoadEnable(false);
		listView.setOnLoadListener(this);
		refreshHelper = new ListLoader(this, listView);
		refreshHelper.setRetryListener(retryListener);
		// questions is set up by its field initializer before onCreate runs, so the adapter holds
		// the same list that the callback fills.
		adapter = new DesignerConsultAdapter(this, questions);
		listView.setAdapter(adapter);
	}

	@Override
	public void onHeadItemClick(int buttonId) {
		switch (buttonId) {
		case 0:
			finish();
			break;
		}
	}

	@Override
	public void onRefresh() {
		page = 1;
		loadQuestions();
	}

	@Override
	public void onLoadMore() {
		// The callback steps page back if this load fails.
		page++;
		loadQuestions();
	}

	List<BeanQuestion> questions = new ArrayList<BeanQuestion>();

	/**
	 * Requests the current page with 10 items per page.
	 */
	final void loadQuestions() {
		refreshHelper.showLoading();

		dataService.getIssueQuestionList(null, null, page, 10,
				new QuestionDataCallback(this));
	}
}
