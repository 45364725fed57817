/*
 * Base for fragments that connects each one to its host activity, the MyApp application, the
 * shared user preference manager and the merchant API, and reports page start and end to the
 * analytics agent. onCreate must run before onResume or checkLogin, because both read fields it
 * assigns. The page name sent to analytics is the name of the top activity from the system
 * ActivityManager, not a name of the fragment itself.
 */
package com.meldarex.meijia.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meldarex.meijia.MyApp;
import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.manager.UserPreferenceManager;
import com.meldarex.meijia.util.LoginDialogHelper;
import com.meldarex.meijia.util.ViewUtils;

public abstract class BaseFragment extends Fragment {

    protected MyApp app;
    protected MerchantApi merchantApi;
    private ActivityManager activityManager;

    public Activity activity;
    /** 用户偏好设置管理 */
    public UserPreferenceManager userManager;
    /** The same manager, under the name the tab fragments read it by. */
    public UserPreferenceManager dataService;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // The cast throws ClassCastException if the application object is not a MyApp.
        app = (MyApp)(activity.getApplication());
        app.addActivity(activity);
        // Both fields hold the same singleton instance, so subclasses may use either name and see
        // the same state.
        userManager = dataService = UserPreferenceManager.getInstance();
        userManager.loadUserInfo();
        merchantApi = MerchantApi.getInstance();
        activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    public void onPause() {
    	com.umeng.analytics.MobclickAgent.onPageEnd(ViewUtils.getTopActivityName(activityManager));
    	com.umeng.analytics.MobclickAgent.onPause(activity);
    	super.onPause();
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	com.umeng.analytics.MobclickAgent.onPageStart(ViewUtils.getTopActivityName(activityManager));
    	com.umeng.analytics.MobclickAgent.onResume(activity);
    	// The API object is a shared singleton, so it is pointed back at this fragment's activity
    	// on every resume in case another screen set it in between.
    	merchantApi.setActivity(activity);
    }

    /**
     * 判断是否登录
     *
     * @return 是否已登录
     */
    public boolean checkLogin() {
        // Shows the login dialog and returns false when no user is logged in, so callers can
        // simply stop on false.
        if (!userManager.isLogin()) {
        	LoginDialogHelper.getInstance(activity).showLoginDialog();
            return false;
        } else {
            return true;
        }
    }

}
