/*
 * Splash screen that schedules a redirect task 2000 ms after creation. In the meantime it sets the
 * analytics app key and channel from string resources, enables the push agent with a registration
 * callback, and initialises AppStateManager. logPushStatus logs the push state and stores the
 * registration id as the phone token when push is enabled and no token is saved.
 */
package com.meldarex.meijia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import cn.mjbang.enterprise.R;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.meldarex.meijia.manager.AppStateManager;
import com.meldarex.meijia.util.TextDateUtil;

public class SplashActivity extends BaseActivity {
    
    private boolean isFirstLaunch;
    
    /**
     * Built in a field initializer, so it exists before enable is called in onCreate.
     */
    public IUmengRegisterCallback pushRegisterCallback = new SplashPushCallback(this);
    
    private PushAgent pushAgent;
    
    AppStateManager sessionManager;
    
    public Handler handler = new Handler();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The first-launch flag is read once here and passed to delayedStart.
        isFirstLaunch = userManager.consumeFirstRun();
        delayedStart(isFirstLaunch);
        com.umeng.analytics.AnalyticsConfig.setAppkey(getResources().getString(R.string.UMENG_APPKEY));
        com.umeng.analytics.AnalyticsConfig.setChannel(getResources().getString(R.string.UMENG_CHANNEL));
        pushAgent = PushAgent.getInstance(this);
        pushAgent.enable(pushRegisterCallback);
        sessionManager = AppStateManager.getInstance();
        sessionManager.init(this);
    }
    
    private void delayedStart(boolean firstLaunch) {
        handler.postDelayed(new SplashRedirectTask(this), 2000);
    }
    
    @Override
    protected void onDestroy() {
        // Removing every pending callback keeps the redirect from running after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    
    final void logPushStatus() {
        Log.e("updateStatus", String.format("enabled:%s  isRegistered:%s  DeviceToken:%s", pushAgent.isEnabled(), pushAgent.isRegistered(), pushAgent.getRegistrationId()));
        // An existing phone token is never overwritten; a registration id is only copied when the
        // token is blank.
        if (pushAgent.isEnabled() && TextDateUtil.isBlank(userManager.getPhoneToken())) {
            userManager.setPhoneToken(pushAgent.getRegistrationId());
        }
    }
}
