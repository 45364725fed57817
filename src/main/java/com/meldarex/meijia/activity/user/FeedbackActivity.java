/*
 * Collects free-text feedback and submits it through MerchantApi. The commit button starts
 * disabled, and FeedbackTextWatcher restyles and enables it only while the text is not blank.
 * onClick checks again with trimmed text before submitFeedback shows a loading dialog and hands
 * the reply to FeedbackSubmitCallback. The header's direction 0 closes the screen.
 */
package com.meldarex.meijia.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.TextDateUtil;
import com.meldarex.meijia.util.ToastUtils;
import com.meldarex.meijia.widget.CustomHeadLayout;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener,
		CustomHeadLayout.OnHeadClickListener {

	private Button commitButton;
	private EditText feedbackEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);

		initViews();
	}

	private void initViews() {
		CustomHeadLayout headLayout = (CustomHeadLayout) findViewById(R.id.feedbackLayout);
		headLayout.setTitle("意见反馈", false);
		headLayout.setButtonsVisible(true, false, false, false, false);
		headLayout.setOnHeadClickListener(this);
		commitButton = (Button) findViewById(R.id.btn_commit);
		// Disabled until the watcher sees non-blank text.
		commitButton.setEnabled(false);
		commitButton.setOnClickListener(this);
		feedbackEdit = (EditText) findViewById(R.id.et_suggest);
		feedbackEdit.addTextChangedListener(new FeedbackTextWatcher());
	}

	/**
	 * A non-static inner class, so it can reach commitButton and feedbackEdit directly.
	 */
	class FeedbackTextWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable arg0) {
			String suggest = feedbackEdit.getText().toString();
			// Tests the untrimmed text; the blank branch restores the disabled colour and
			// background as well as the enabled flag.
			if (TextDateUtil.isBlank(suggest)) {
				commitButton.setTextColor(getResources().getColor(
						R.color.btnColor));
				commitButton.setBackgroundResource(R.drawable.button_disabled);
				commitButton.setEnabled(false);
			} else {
				commitButton.setTextColor(getResources()
						.getColor(R.color.White));
				commitButton.setBackgroundResource(R.drawable.selector_btn_login);
				commitButton.setEnabled(true);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_commit:
			// Trimmed before submitting, so leading and trailing spaces are not sent.
			String suggest = feedbackEdit.getText().toString().trim();
			if (TextDateUtil.isBlank(suggest)) {
				ToastUtils.showToast("内容不能为空");
				return;
			}

			submitFeedback(suggest);
			break;

		}
	}

	private void submitFeedback(String suggest) {
		// The dialog stays up until the request's callback deals with it.
		LoadingDialog.show(this);
		// The second argument is passed as null; FeedbackSubmitCallback is built with this
		// activity.
		MerchantApi.getInstance().submitSuggestion(suggest, null,
				new FeedbackSubmitCallback(this));
	}

	@Override
	public void onHeadItemClick(int direction) {
		switch (direction) {
		case 0:
			finish();
			break;
		}
	}

}
