/*
 * Handles phone-number registration for a role chosen by the "roleTypeId" extra, where "1" maps to
 * a company and "2" to a designer. That extra sets both the header title and the role string sent
 * to the server. All three input fields share one watcher rule that enables the next button only
 * for a phone of at least 11 characters and a code and password of at least 6. Asking for a code
 * posts a countdown runnable on the handler unless one is already counting, disables the get-code
 * button and sends the request with a callback holding this activity. Pressing next re-validates
 * the input, shows a loading dialog and calls the data service's register.
 */
package com.meldarex.meijia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.util.AppUtils;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.TextDateUtil;
import com.meldarex.meijia.util.ToastUtils;
import com.meldarex.meijia.util.ViewUtils;
import com.meldarex.meijia.widget.ClearEditText;
import com.meldarex.meijia.widget.CustomHeadLayout;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, CustomHeadLayout.OnHeadClickListener {

    Handler handler;
    /**
     * Read before posting the countdown, so a second code request while counting does not post
     * another runnable.
     */
    boolean isCounting;
    private Runnable countdownRunnable;
    int countdownSeconds = 60;
    /**
     * Compared only with "1" and "2"; any other value leaves the layout's header title and sends
     * an empty role string.
     */
    String roleTypeId;
    Button getCodeButton;
    private TextView nextButton;
    private ClearEditText phoneEdit, passwordEdit;
    private  EditText codeEdit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);

        roleTypeId = getIntent().getStringExtra("roleTypeId");

        initViews();
        // The handler and runnable are created after the views, which is fine because they are
        // first used from a click.
        initHandler();
    }

    private void initHandler() {
        handler = new Handler();
        countdownRunnable = new RegisterCountdownTask(this);
    }

    private void initViews() {
        CustomHeadLayout headLayout = (CustomHeadLayout) findViewById(R.id.view_head);
        if (roleTypeId.equals("1")) {
            headLayout.setMidLeftText("装修公司入驻", false);
        } else if (roleTypeId.equals("2")) {
            headLayout.setMidLeftText("设计师入驻", false);
        }
        headLayout.setClickListeners(true, false, false, false, false);
        headLayout.setOnHeadClickListener(this);

        phoneEdit = (ClearEditText) findViewById(R.id.et_phone);
        codeEdit = (EditText) findViewById(R.id.et_code);
        passwordEdit = (ClearEditText) findViewById(R.id.et_psw);

        getCodeButton = (Button) findViewById(R.id.btn_gain);
        nextButton = (TextView) findViewById(R.id.next);
        // Starts disabled; only InputTextWatcher turns it back on once every field meets its
        // length rule.
        nextButton.setEnabled(false);

        // Each field gets its own watcher instance, but every watcher reads all three fields, so
        // typing in any one re-evaluates the whole form.
        phoneEdit.addTextChangedListener(new InputTextWatcher());
        codeEdit.addTextChangedListener(new InputTextWatcher());
        passwordEdit.addTextChangedListener(new InputTextWatcher());

        getCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String phoneNum = phoneEdit.getText().toString().trim();
        final String code = codeEdit.getText().toString().trim();
        final String pswd = passwordEdit.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_gain:
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.showToast("请输入手机号");
                } else {
                    // Only length is checked here, so a 12-character entry passes; the stricter
                    // AppUtils.isValidPhoneNumber check runs only on the next button.
                    if (phoneNum.length() < 11) {
                        ToastUtils.showToast("请输入正确的手机号码");
                    } else {
                        ViewUtils.hideSoftInput(activity, v);
                        requestVerifyCode(phoneNum);
                    }
                }

                break;

            case R.id.next:
                // 判断输入的手机号是否可用
                if (!AppUtils.isValidPhoneNumber(phoneNum)) {
                    ToastUtils.showToast("输入的手机号码不合法");
                } else if (TextDateUtil.isBlank(phoneNum)) {
                    ToastUtils.showToast("请输入手机号");
                } else if (TextDateUtil.isBlank(pswd)) {
                    ToastUtils.showToast("请输入密码");
                } else if (TextDateUtil.isBlank(code)) {
                    ToastUtils.showToast("请输入验证码");
                } else {
                    // Stays empty when roleTypeId is neither "1" nor "2".
                    String role = "";
                    if (roleTypeId.equals("1")) {
                        role = "DecorationCompany";
                    } else if (roleTypeId.equals("2")) {
                        role = "Designer";
                    }
                    ViewUtils.hideSoftInput(activity, v);
                    register(phoneNum, code, pswd, role);
                }

                break;
        }
    }

    private void register(String phone, String code, String pswd, String role) {
        LoadingDialog.show(this);
        // The data service takes the password before the code, the reverse of this method's
        // parameter order.
        dataService.register(phone, pswd, code, role, new RegisterResultCallback(this));
    }

    private void requestVerifyCode(String phone) {
        // A 10 ms delay starts the countdown almost at once; no runnable is posted if one is
        // already counting.
        if (!isCounting) {
            handler.postDelayed(countdownRunnable, 10);
        }
        // The button is disabled even when no new countdown was posted.
        getCodeButton.setEnabled(false);
        dataService.requestVerifyCode(phone, new RegisterVerifyCallback(this));
    }

    @Override
    public void onHeadItemClick(int clickedPos) {
        switch (clickedPos) {
            case 0:
                finish();
                break;
        }
    }

    /**
     * 输入框实时监听器，用来验证输入是否正确
     */
    class InputTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String phone = phoneEdit.getText().toString();
            String code = codeEdit.getText().toString();
            String pswd = passwordEdit.getText().toString();

            // Example: phone "13800000000" (11 characters), code "123456" and password "abc123"
            // enable the button; shortening the code to "12345" disables it again.
            if (TextDateUtil.isBlank(phone) || TextDateUtil.isBlank(code)
                    || TextDateUtil.isBlank(pswd) || code.length() < 6 || pswd.length() < 6 || phone.length() < 11) {
                nextButton.setBackgroundResource(R.drawable.button_disabled);
                nextButton.setEnabled(false);
            } else {
                nextButton.setBackgroundResource(R.drawable.selector_btn_login);
                nextButton.setEnabled(true);
            }
        }
    }

}
