/*
 * Password recovery by phone: the user enters a number, requests an SMS code, then submits both.
 * initCountdown runs before initViews so the handler and countdown task exist before any click.
 * The next button stays disabled until the watcher sees a non-blank phone and a code of at least 6
 * characters. Clicking next re-checks both and sends them to MerchantApi.checkCaptchaSms with a
 * PhoneFindResultCallback holding this activity, the code and the phone. The code button starts
 * the countdown task, disables itself and asks MerchantApi to send the SMS.
 */
package com.meldarex.meijia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.TextDateUtil;
import com.meldarex.meijia.util.ToastUtils;
import com.meldarex.meijia.util.ViewUtils;
import com.meldarex.meijia.widget.ClearEditText;
import com.meldarex.meijia.widget.CustomHeadLayout;

/**
 * 手机找回密码
 */
public class PhoneFindActivity extends BaseActivity implements View.OnClickListener, CustomHeadLayout.OnHeadClickListener {
    private ClearEditText authCodeField,phoneField;
    Button authCodeButton;
    Button nextButton;
    /**
     * Checked by requestAuthCode, so a new countdown task is posted only when this is false.
     */
    boolean isCountingDown;
    Handler countdownHandler;
    private Runnable countdownRunnable;
    /**
     * Seconds for the countdown, starting at 60.
     */
    int countdownSeconds = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_find);
        initCountdown();
        initViews();
    }

    private void initViews() {
        CustomHeadLayout   mHead = (CustomHeadLayout) findViewById(R.id.view_head);
        mHead.setMidLeftText("找回密码",false);
        mHead.setClickListeners(true, false, false, false, false);
        mHead.setOnHeadClickListener(this);

        authCodeButton = (Button) findViewById(R.id.btn_AuthCode);
        authCodeField = (ClearEditText) findViewById(R.id.et_authCode);
        phoneField = (ClearEditText) findViewById(R.id.et_phone);
        nextButton = (Button) findViewById(R.id.btn_next);
        // Starts disabled; only the watcher enables it.
        nextButton.setEnabled(false);

        phoneField.addTextChangedListener(new PhoneFindTextWatcher());
        authCodeField.addTextChangedListener(new PhoneFindTextWatcher());

        authCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both fields are read and trimmed on every click, whichever button was pressed.
        String phone = phoneField.getText().toString().trim();
        String authCode = authCodeField.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_next:
                // The code is checked before the phone, so when both are empty the user is asked
                // for the code first.
                if (TextDateUtil.isBlank(authCode)) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                if (TextDateUtil.isBlank(phone)) {
                    ToastUtils.showToast("请输入手机号码");
                    return;
                }
                ViewUtils.hideSoftInput(activity, view);
                submitReset(phone, authCode);
                break;
            case R.id.btn_AuthCode:
                if (TextDateUtil.isBlank(phone)) {
                    ToastUtils.showToast("请输入手机号码");
                    return;
                }
                ViewUtils.hideSoftInput(activity, view);
                requestAuthCode(phone);
                break;
        }
    }

    private void submitReset(String phone,String authCode) {
        LoadingDialog.show(this);
        MerchantApi.getInstance().checkCaptchaSms(phone,authCode,new PhoneFindResultCallback(this,authCode,phone));
    }

    class PhoneFindTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String phone = phoneField.getText().toString();
            String authCode = authCodeField.getText().toString();
            if (TextDateUtil.isBlank(phone)
                    || TextDateUtil.isBlank(authCode)
                    || authCode.length() < 6) {
                nextButton.setBackgroundResource(R.drawable.button_disabled);
                nextButton.setEnabled(false);
            } else {
                nextButton.setBackgroundResource(R.drawable.selector_btn_login);
                nextButton.setEnabled(true);
            }
        }
    }

    private void requestAuthCode(String phone) {
        if (!isCountingDown) {
            // The task is posted to run after 10 ms rather than run inline, and it receives this
            // activity.
            countdownHandler.postDelayed(countdownRunnable, 10);
        }
        // The button is disabled on every request, even when a countdown is already running and
        // before the SMS request returns.
        authCodeButton.setEnabled(false);
        MerchantApi.getInstance().sendCaptchaSms(phone,new SmsCodeCallback(this));
    }

    private void initCountdown() {
        countdownHandler = new Handler();
        countdownRunnable = new PhoneCountdownTask(this);
    }

    @Override
    public void onHeadItemClick(int id) {
        switch (id) {
            case 0:
                finish();
                break;
        }
    }
}
