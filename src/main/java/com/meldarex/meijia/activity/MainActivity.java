/*
 * Main screen with four tabs that swap fragments into one frame. onCreate registers the tab
 * broadcast receiver, configures analytics and adds itself to the app's activity list. If push is
 * not yet enabled, it enables push with pushCallback; otherwise it binds the push registration id
 * to the server right away. It then shows the current tab and runs a version check. Tab changes
 * reach MainTabCheckListener, and showCurrentFragment builds a fresh fragment for currentTab each
 * time. A request-1000 result forwards its code to the designer fragment, and pressing back twice
 * within 2 seconds closes every tracked activity.
 */
package com.meldarex.meijia.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.MyApp;
import com.meldarex.meijia.activity.first.IndexFragment;
import com.meldarex.meijia.activity.msg.OwnerInteractionFragment;
import com.meldarex.meijia.activity.order.OrderListFragment;
import com.meldarex.meijia.activity.user.CompanyInfoFragment;
import com.meldarex.meijia.activity.user.DesignerUserDataFragment;
import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.manager.UserPreferenceManager;
import com.meldarex.meijia.manager.VersionChecker;
import com.meldarex.meijia.util.TextDateUtil;
import com.meldarex.meijia.util.ToastUtils;

/**
 * 主界面
 */
public class MainActivity extends FragmentActivity {

    private RadioButton tabButton0,tabButton1,tabButton2,tabButton3;
    private MyApp app;
    private  com.umeng.message.PushAgent pushAgent;
    private UserPreferenceManager userManager;
    /**
     * Read by showCurrentFragment: 0 is the index page, 1 the order list, 2 owner interaction, and
     * 3 the user page chosen by role type.
     */
    int currentTab = 0;//当前展示页面
    Handler handler = new Handler();
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long lastBackPressTime;
    /**
     * Receives this activity and is passed to enable when push is off at startup.
     */
    public com.umeng.message.IUmengRegisterCallback pushCallback = new MainPushCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        app = (MyApp) getApplication();
        userManager = UserPreferenceManager.getInstance();
        registerTabReceiver();
        com.umeng.analytics.MobclickAgent.e(true);
        com.umeng.analytics.MobclickAgent.d(false);
        com.umeng.analytics.MobclickAgent.updateOnlineConfig(MainActivity.this);
        // Registers with app so that finishAllActivities can close this screen too.
        app.addActivity(this);
        pushAgent = com.umeng.message.PushAgent.getInstance(this);
        // Depending on pushAgent.isEnabled(), either the callback is installed or the device is bound
        // immediately.
        if (!pushAgent.isEnabled()) {
            pushAgent.enable(pushCallback);
        } else {
            registerDevice();
        }

        initTabs();
        new VersionChecker(this).check(false, this);
    }

    /**
     * Logs the push state. When push is enabled, it stores the registration id as the phone token
     * if none is stored yet, then calls registerDevice, which stores the id again.
     */
    final void updateStatus() {
        String info = String.format("enabled:%s  isRegistered:%s  DeviceToken:%s",
                pushAgent.isEnabled(), pushAgent.isRegistered(), pushAgent.getRegistrationId());
        Log.e("updateStatus", info);
        if (pushAgent.isEnabled()) {
            if (TextDateUtil.isBlank(userManager.getPhoneToken())){
                userManager.setPhoneToken(pushAgent.getRegistrationId());
            }
            registerDevice();
        }
    }
    /**
     * 将推送token绑定
     */
    private void registerDevice() {
        // The token is saved locally before the server call, so it is kept regardless of how
        // signDevice turns out.
        userManager.setPhoneToken(pushAgent.getRegistrationId());
        MerchantApi.getInstance().signDevice(2, pushAgent.getRegistrationId(), new PushRegisterCallback(this));
    }

    /**
     * The fragment last committed to the frame; onActivityResult checks its type.
     */
    private Fragment currentFragment = null;
    public void registerTabReceiver() {
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("reflesh_tab2");
        // Listens for the "reflesh_tab2" action; the receiver is released in onDestroy.
        registerReceiver(tabReceiver, mFilter);
    }

    private void initTabs() {
        RadioGroup group = (RadioGroup) findViewById(R.id.radioGroup);
        tabButton0 = (RadioButton) findViewById(R.id.radioButton0);
        tabButton1 = (RadioButton) findViewById(R.id.radioButton1);
        tabButton2 = (RadioButton) findViewById(R.id.radioButton2);
        tabButton3 = (RadioButton) findViewById(R.id.radioButton3);
        group.setOnCheckedChangeListener(new MainTabCheckListener(this));
        // Shows tab 0 at startup because currentTab starts at 0.
        showCurrentFragment();
    }

    final void showCurrentFragment() {
        switch (currentTab) {
            case 0:
                tabButton0.setChecked(true);
                currentFragment = new IndexFragment();
                break;
            case 1:
                tabButton1.setChecked(true);
                currentFragment = new OrderListFragment();
                break;
            case 2:
                tabButton2.setChecked(true);
                currentFragment = new OwnerInteractionFragment();
                break;
            case 3:
                tabButton3.setChecked(true);
                // Only type ids "1" and "2" create a new fragment; for any other value,
                // currentFragment keeps the previously shown instance.
                if (userManager.getTypeId().equals("1")){
                    currentFragment = new CompanyInfoFragment();
                }else if (userManager.getTypeId().equals("2")) {
                    currentFragment = new DesignerUserDataFragment();
                }
                break;
        }
        // replace removes whatever fragment is in framelayout, so only one tab fragment is
        // attached at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, currentFragment).
                commit();
    }

    private BroadcastReceiver tabReceiver = new TabRefreshReceiver(this);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, a press at t=0 shows the toast and records the time; a second press at
            // t=1500 ms closes everything, while a press at t=2500 ms shows the toast again and
            // restarts the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.showToast("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // Closes every tracked activity, including this one.
                app.finishAllActivities();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onDestroy() {
        // Registered in onCreate, so released here.
        unregisterReceiver(tabReceiver);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and then data must be non-null because
        // getStringExtra is called on it.
        if (resultCode == Activity.RESULT_OK) {
            String code = null;
            switch (requestCode) {
                case 1000:
                    code = data.getStringExtra("code");
                    // The code is passed on only when the designer fragment is the one showing;
                    // otherwise a failure toast appears.
                    if (currentFragment instanceof DesignerUserDataFragment) {
                        ((DesignerUserDataFragment) currentFragment).confirmJoinTeam(code);
                    } else {
                        ToastUtils.showToast("添加失败，请重试");
                    }
                    break;
            }
        }
    }
}
