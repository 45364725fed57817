/*
 * Base for the app's screens: onCreate registers the activity with the application, binds the
 * shared UserPreferenceManager and MerchantApi singletons and loads the stored user info, so
 * subclasses must call super.onCreate before touching userManager, cacheManager or dataService.
 * onPause and onResume report the top activity's page to MobclickAgent, and onResume also hands
 * the shared MerchantApi the activity that is resuming. checkLogin lets subclasses gate an action
 * on the login state.
 */
package com.meldarex.meijia.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;

import com.meldarex.meijia.MyApp;
import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.manager.UserPreferenceManager;
import com.meldarex.meijia.util.LoginDialogHelper;
import com.meldarex.meijia.util.ViewUtils;

public abstract class BaseActivity extends Activity {

	protected Activity activity;
	public MyApp app;
	public UserPreferenceManager userManager;
	/** The same manager, under the name the list screens read their cache by. */
	public UserPreferenceManager cacheManager;
	public MerchantApi dataService;
	private ActivityManager activityManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		activity = this;
		super.onCreate(savedInstanceState);
		app = (MyApp) getApplication();
		app.addActivity(this);
		userManager = cacheManager = UserPreferenceManager.getInstance();
		userManager.loadUserInfo();

		dataService = MerchantApi.getInstance();
		activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
	}

	@Override
	public void onPause() {
		// onPause and onResume make the matching MobclickAgent page and session calls
		// (onPageEnd/onPause, onPageStart/onResume); keep the two sides paired.
		com.umeng.analytics.MobclickAgent.onPageEnd(ViewUtils.getTopActivityName(activityManager));
		com.umeng.analytics.MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart(ViewUtils.getTopActivityName(activityManager));
		com.umeng.analytics.MobclickAgent.onResume(this);
		
		// Runs on every resume, so the single MerchantApi instance is always given whichever
		// activity resumed last.
		dataService.setActivity(this);
	}
	
	/**
	 * When logged out it shows the login dialog and returns false; callers are expected to stop
	 * their action on false.
	 */
	public boolean checkLogin() {
		if (!userManager.isLogin()) {
			LoginDialogHelper.getInstance(this).showLoginDialog();
			return false;
		} else
			return true;
	}
}
