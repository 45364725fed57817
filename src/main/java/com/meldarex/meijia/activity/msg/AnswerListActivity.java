/*
 * Reads one question from the starting intent, lists it with its answers in a pull-to-refresh
 * list, and posts new answers. Each load shows the ListLoader's loading state and asks dataService
 * for the current page, which AnswerListDataCallback applies; a retry tap goes through
 * AnswerListClickListener. Refresh and load-more both set page and then reuse loadAnswers.
 */
package com.meldarex.meijia.activity.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.mjbang.enterprise.R;

import com.loading.helper.ListLoader;
import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.adapter.AnswerAdapter;
import com.meldarex.meijia.bean.BeanUserFile;
import com.meldarex.meijia.bean.XBeanAnswer;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.TextDateUtil;
import com.meldarex.meijia.util.ToastUtils;
import com.meldarex.meijia.widget.CustomHeadLayout;
import com.meldarex.meijia.widget.XListView2;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息——问答详情: the answers of one question, with the question itself as the first row, and a
 * box to post an answer.
 */
public class AnswerListActivity extends BaseActivity implements View.OnClickListener,
		CustomHeadLayout.OnHeadClickListener, XListView2.OnLoadListener {
	AnswerAdapter adapter;
	XListView2 listView;
	ListLoader refreshHelper;
	View sendButton;
	EditText contentInput;
	/**
	 * One-based page number; page 1 makes the callback rebuild the list from the question row.
	 */
	int page = 1;
	List<XBeanAnswer> answers = new ArrayList<XBeanAnswer>();

	/**
	 * The question, as the opening screen passes it in its extras.
	 */
	Integer questionId;
	String uname;
	String avatarUrl;
	String userType;
	String content;
	String createAt;
	BeanUserFile picture;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_answer_list);

		Intent intent = getIntent();
		// A missing q_id extra gives 0, and that 0 is still sent as the question id.
		questionId = intent.getIntExtra("q_id", 0);
		uname = intent.getStringExtra("q_uname");
		avatarUrl = intent.getStringExtra("q_avatar_url");
		userType = intent.getStringExtra("q_u_type");
		content = intent.getStringExtra("content");
		createAt = intent.getStringExtra("create_at");
		// picture stays null when no pic extra was passed.
		picture = (BeanUserFile) intent.getSerializableExtra("pic");

		initViews();
		loadAnswers();
	}

	private void initViews() {
		CustomHeadLayout headLayout = (CustomHeadLayout) findViewById(R.id.answerLayout);
		headLayout.setMidLeftText("问答详情", false);
		headLayout.setClickListeners(true, false, false, false, false);
		headLayout.setOnHeadClickListener(this);

		listView = (XListView2) findViewById(R.id.xlv_answer);
		listView.setPullRefreshEnable(true);
		// Load-more is off at start, so only onCreate and pull-to-refresh load pages until
		// something turns it on.
		listView.setPullLoadEnable(false);
		listView.setOnLoadListener(this);
		adapter = new AnswerAdapter(this);
		listView.setAdapter(adapter);
		// Built after the list is found in its layout, so the list already has a parent and the
		// loader can lay its states over it; with no parent it would attach nothing.
		refreshHelper = new ListLoader(this, listView);
		refreshHelper.setRetryListener(new AnswerListClickListener(this));

		contentInput = (EditText) findViewById(R.id.etContent);
		sendButton = findViewById(R.id.btnSend);
		sendButton.setOnClickListener(this);
	}

	final void loadAnswers() {
		// Every load, load-more included, shows the full loading state and hides the empty and
		// error states.
		refreshHelper.showLoading();
		// Pages hold 10 answers; the callback turns load-more off when fewer arrive.
		dataService.getIssueAnswerList(questionId, page, 10, new AnswerListDataCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSend:
			// Trimmed first, so an answer of only spaces counts as blank and is not sent.
			String answer = contentInput.getText().toString().trim();
			if (TextDateUtil.isBlank(answer)) {
				ToastUtils.showToast("内容不能为空");
			} else {
				// Send stays unclickable until AnswerSubmitCallback hears back.
				sendButton.setClickable(false);
				LoadingDialog.show(this);
				dataService.createIssueAnswer(questionId, answer, null, new AnswerSubmitCallback(this));
			}
			break;
		}
	}

	@Override
	public void onHeadItemClick(int buttonId) {
		switch (buttonId) {
		// 0 matches the one true flag passed to setClickListeners in initViews, so it is the only
		// tap expected here.
		case 0:
			finish();
			break;
		}
	}

	@Override
	public void onRefresh() {
		// Refresh always returns to page 1, whatever page load-more had reached.
		page = 1;
		loadAnswers();
	}

	@Override
	public void onLoadMore() {
		// With page 1 loaded, the first pull-up asks for page 2; this method does not roll page
		// back if that load fails.
		page++;
		loadAnswers();
	}
}
