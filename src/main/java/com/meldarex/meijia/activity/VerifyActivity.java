/*
 * Password reset screen reached with the mobile number and SMS code as intent extras. Both entry
 * fields use the same watcher type, which enables the confirm button only when each field is
 * non-blank and at least 6 characters long. Pressing the button checks for blanks, compares the
 * two entries and, when they match, shows the loading dialog and asks the data service to reset
 * the password, with VerifyResultCallback receiving the reply.
 */
package com.meldarex.meijia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.TextDateUtil;
import com.meldarex.meijia.util.ToastUtils;
import com.meldarex.meijia.widget.ClearEditText;
import com.meldarex.meijia.widget.CustomHeadLayout;

/**
 * 重设密码界面(输入新密码和再次输入密码界面)
 *
 */
public class VerifyActivity extends BaseActivity implements View.OnClickListener,CustomHeadLayout.OnHeadClickListener{
	
	private ClearEditText newPassword;
	private ClearEditText confirmPassword;
	private Button sureButton;
	private String mobile;
	private String smsCode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify);
		Intent intent = getIntent();
		// The extra names smsvcode and mobile must match what the launching screen puts; an absent
		// extra reads as null.
		smsCode = intent.getStringExtra("smsvcode");
		mobile = intent.getStringExtra("mobile");
		initViews();
	}
	
	private void initViews() {
		CustomHeadLayout headLayout = (CustomHeadLayout)findViewById(R.id.vLayout);
		headLayout.setMidLeftText("重置密码",false);
		headLayout.setClickListeners(true,false,false,false,false);
		headLayout.setOnHeadClickListener(this);
		newPassword = (ClearEditText)findViewById(R.id.et_psw1);
		confirmPassword = (ClearEditText)findViewById(R.id.et_psw2);
		sureButton = (Button)findViewById(R.id.btn_sure);
		sureButton.setEnabled(false);
		// Each field gets its own watcher instance, and each one reads both fields, so editing
		// either field re-checks the pair.
		newPassword.addTextChangedListener(new PasswordTextWatcher());
		confirmPassword.addTextChangedListener(new PasswordTextWatcher());
		sureButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sure:
			String password1 = newPassword.getText().toString();
			String password2 = confirmPassword.getText().toString();
			// Checked in order, so when both fields are empty only the first field's message is
			// shown.
			if(TextDateUtil.isBlank(password1)) {
				ToastUtils.showToast("请设置新密码");
				return;
			}
			if(TextDateUtil.isBlank(password2)) {
				ToastUtils.showToast("请再次输入新密码");
				return;
			}
			// Exact, case-sensitive comparison with no trimming; for example "abc123" and "abc123
			// " count as different.
			if(password1.equals(password2)) {
				submitPassword(password1);
			} else {
				ToastUtils.showToast("密码不一致");
			}
			break;
		// initViews registers this listener only on sureButton, so this branch runs only if some
		// other view with this id is given this activity as its listener.
		case R.id.btn_back:
			finish();
			break;
		}
	}
	
	private void submitPassword(String password) {
		LoadingDialog.show(this);
		// The callback is given this activity so it can act on the screen when the reply arrives.
		dataService.resetPassword(mobile, password, smsCode, new VerifyResultCallback(this));
	}
	
	@Override
	public void onHeadItemClick(int viewId) {
		switch (viewId) {
		case 0:
			finish();
			break;
		}
	}
	
	class PasswordTextWatcher implements TextWatcher {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		
		@Override
		public void afterTextChanged(Editable s) {
			String password1 = newPassword.getText().toString();
			String password2 = confirmPassword.getText().toString();
			// For example, "12345" and "123456" keep the button disabled because the first is
			// under 6 characters; whether the two match is checked only when the button is
			// pressed.
			if(!TextDateUtil.isBlank(password1) && !TextDateUtil.isBlank(password2)
					&& password1.length() >= 6 && password2.length() >= 6) {
				sureButton.setBackgroundResource(R.drawable.selector_btn_login);
				sureButton.setEnabled(true);
			} else {
				sureButton.setBackgroundResource(R.drawable.button_disabled);
				sureButton.setEnabled(false);
			}
		}
		
	}

}
