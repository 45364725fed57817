/*
 * Shows the logged-in user's mobile number as the account and lets the user open the password
 * change screen. initViews reads the user from userManager once, at creation, so the number is not
 * refreshed when the activity resumes. A tap on the password row starts ChangePwdActivity, and the
 * header's back item finishes this screen.
 */
package com.meldarex.meijia.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.bean.XBeanLoginUserInfo;
import com.meldarex.meijia.widget.CustomHeadLayout;

/**
 * 账号
 */
public class AccountActivity extends BaseActivity implements View.OnClickListener, CustomHeadLayout.OnHeadClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        initViews();
    }

    private void initViews() {
        CustomHeadLayout customHeadLayout = (CustomHeadLayout) findViewById(R.id.aLayout);
        customHeadLayout.setMidLeftText("账号", false);
        customHeadLayout.setClickListeners(true, false, false, false, false);
        customHeadLayout.setOnHeadClickListener(this);
        // The password row is the only body view given this listener, so onClick only has to
        // handle this id.
        findViewById(R.id.twoLayout).setOnClickListener(this);

        // Read once here; a change made elsewhere shows only after the screen is recreated.
        XBeanLoginUserInfo loginUser = userManager.getLoginUserInfo();

        TextView tvAccount = (TextView) findViewById(R.id.tvAccount);
        tvAccount.setText(loginUser.getMobile());

    }

    @Override
    public void onHeadItemClick(int position) {
        switch (position) {
            case 0:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // A new intent is built on each click; ids other than the password row leave it unused.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.twoLayout: // 密码
                intent.setClass(this, ChangePwdActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }
}
