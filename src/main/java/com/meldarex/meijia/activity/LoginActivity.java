/*
 * Login screen that slides up from the bottom when created and slides out when closed. initViews
 * wires the fields and keeps the login button disabled until LoginTextWatcher sees a password of
 * at least 6 characters and a username of at least 11. All clicks go through onClick. A login
 * click re-validates the trimmed input, hides the keyboard and calls MerchantApi.login with a
 * LoginResultCallback bound to this activity. Other clicks open password recovery, the license
 * page, or registration with role type "1" or "2". The back key and the back button both close
 * every tracked activity and then play the slide-out.
 */
package com.meldarex.meijia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.util.AppUtils;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.TextDateUtil;
import com.meldarex.meijia.util.ToastUtils;
import com.meldarex.meijia.util.ViewUtils;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Kept so the slide animations run on the whole inflated layout rather than on one child view.
     */
    View rootView;
    private EditText usernameField, passwordField;
    private Button loginButton;
    /**
     * Guards checked by slideIn and slideOut; while a flag is true, its animation is not started
     * again.
     */
    boolean isSlidingIn = false, isSlidingOut = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = getLayoutInflater().inflate(R.layout.activity_login, null);
        setContentView(rootView);
        // Makes the window fill the screen in both directions; this runs after setContentView,
        // once the content is attached.
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attr);
        initViews();
        // The slide-in starts after initViews, so the layout is fully wired when it appears.
        slideIn();
    }

    /**
     * Finishes each activity tracked by app that is not already finishing, skipping LoginActivity
     * instances so the login screen remains.
     */
    final void finishOtherActivities() {
        for (Activity activity : app.getActivities()) {
            if (!activity.isFinishing() && !(activity instanceof LoginActivity)) {
                activity.finish();
            }
        }
    }

    private void slideIn() {
        if (!isSlidingIn) {
            Animation anim = AnimationUtils
                    .loadAnimation(this, R.anim.push_bottom_in);
            // The listener gets this activity so it can act on it when the slide-in animation
            // ends.
            anim.setAnimationListener(new LoginAnimationListener(this));
            rootView.startAnimation(anim);
        }
    }

    private void slideOut() {
        if (!isSlidingOut) {
            Animation anim = AnimationUtils
                    .loadAnimation(this, R.anim.push_bottom_out);
            // As with the slide-in, the listener receives this activity for use when the slide-out
            // animation ends.
            anim.setAnimationListener(new LoginFadeListener(this));
            rootView.startAnimation(anim);
        }
    }

    private void initViews() {
        usernameField = (EditText) findViewById(R.id.et_username);
        passwordField = (EditText) findViewById(R.id.et_pwd);
        loginButton = (Button) findViewById(R.id.btn_login);

        findViewById(R.id.btn_back).setOnClickListener(this);
        TextView tv_find = (TextView) findViewById(R.id.find);
        TextView Tv_LicenseAndService = (TextView) findViewById(R.id.tv_LicenseAndService);

        // Starts disabled; only the text watchers enable it.
        loginButton.setEnabled(false);
        // The two fields get separate watcher instances, but each one re-reads both fields, so
        // editing either field re-evaluates the whole form.
        usernameField.addTextChangedListener(new LoginTextWatcher());
        passwordField.addTextChangedListener(new LoginTextWatcher());
        Tv_LicenseAndService.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        tv_find.setOnClickListener(this);
        Tv_LicenseAndService.setText(Html.fromHtml("<u>美家帮软件许可及服务</u>"));
        // Resets the user manager's other-API type every time this screen is set up.
        userManager.setOtherApiType("");

        findViewById(R.id.view_company).setOnClickListener(this);
        findViewById(R.id.view_designer).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // One Intent is created up front, and only the branches that start an activity give it a
        // target.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.find: //手机找回密码
                intent.setClass(LoginActivity.this, PhoneFindActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_login:
                String name = usernameField.getText().toString().trim();
                String pwd = passwordField.getText().toString().trim();
                // The phone check runs first, so an empty name gets the invalid-number toast
                // unless isValidPhoneNumber accepts empty input.
                if (!AppUtils.isValidPhoneNumber(name)) {
                    ToastUtils.showToast("输入的手机号码不合法");
                    return;
                }

                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("用户名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast("请输入密码");
                    return;
                }
                // The 6-character minimum is applied to the trimmed password. For example, " 12345
                // " with spaces passes the watcher (length 7) but fails here (trimmed length 5).
                if (pwd.length() < 6) {
                    ToastUtils.showToast("密码不得小于6个字符");
                    return;
                }
                ViewUtils.hideSoftInput(activity, view);
                login(name, pwd);
                break;
            case R.id.tv_LicenseAndService:
                intent.setClass(LoginActivity.this, LicenseAndService.class);
                startActivity(intent);
                break;
            case R.id.btn_back:
                closeLoginPage();
                break;
            // The role is stored both as an intent extra and on userManager. Company is "1" and
            // designer is "2"; MainActivity later reads getTypeId to choose its fourth-tab
            // fragment.
            case R.id.view_company://点击注册 公司
                intent.setClass(this, RegisterActivity.class);
                intent.putExtra("roleTypeId", "1");
                userManager.setTypeId("1");
                startActivity(intent);
                break;
            case R.id.view_designer: //点击注册 设计师
                intent.setClass(this, RegisterActivity.class);
                intent.putExtra("roleTypeId", "2");
                userManager.setTypeId("2");
                startActivity(intent);
                break;
        }
    }

    private void login(String userName, String passJord) {
        LoadingDialog.show(this);
        // The loading dialog is shown before the request starts, and the callback receives this
        // activity.
        MerchantApi.getInstance().login(userName, passJord, true, new LoginResultCallback(this));
    }

    class LoginTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The watcher uses untrimmed lengths, so a 10-digit number followed by a space
            // satisfies the 11-character username rule here.
            String userId = usernameField.getText().toString();
            String pwd = passwordField.getText().toString();
            if (TextDateUtil.isBlank(userId)
                    || TextDateUtil.isBlank(pwd)
                    || pwd.length() < 6
                    || userId.length() < 11) {
                loginButton.setTextColor(getResources().getColor(R.color.btnColor));
                loginButton.setBackgroundResource(R.drawable.button_disabled);
                loginButton.setEnabled(false);
            } else {
                loginButton.setTextColor(getResources().getColor(R.color.White));
                loginButton.setBackgroundResource(R.drawable.selector_btn_login);
                loginButton.setEnabled(true);
            }
        }

    }

    /**
     * First finishes every activity tracked by app, then starts the slide-out animation on this
     * one.
     */
    public void closeLoginPage() {
        app.finishAllActivities();
        slideOut();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and behaves exactly like the on-screen back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeLoginPage();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


}
