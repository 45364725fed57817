package com.meldarex.meijia;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;

import com.meldarex.meijia.activity.user.PrivateLetterActivity;
import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.bean.JSONBeanUMengInfo;
import com.meldarex.meijia.manager.ImageLoader2;
import com.meldarex.meijia.manager.UserPreferenceManager;
import com.meldarex.meijia.util.Md5Digest;
import com.meldarex.meijia.util.DataCache;
import com.meldarex.meijia.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The application: sets up preferences, toasts and the API client, keeps the list of open
 * activities, and holds the private-letter screen that push messages are handed to.
 */
public class MyApp extends Application {

	private List<Activity> activities = new ArrayList<Activity>();

	private PrivateLetterActivity privateLetterActivity;

	private Handler privateLetterHandler;

	private JSONBeanUMengInfo uMengInfo;

	@Override
	public void onCreate() {
		super.onCreate();
		UserPreferenceManager.getInstance().init(this);
		ToastUtils.init(this);
		ImageLoader2.init(this);
		DataCache.getInstance().setContext(this);
		new File(AppDirectories.IMAGES_DIR).mkdirs();
		new File(AppDirectories.ORDER_IMAGES_DIR).mkdirs();
		MerchantApi.getInstance().init(this);
	}

	/** Keeps each activity once; they stay listed until finishAllActivities. */
	public void addActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	public List<Activity> getActivities() {
		return activities;
	}

	public void finishAllActivities() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}

	/**
	 * When logged in, signs the push token out of the account, then ends the server session (the
	 * device first, while the session still holds); then clears the saved login and user info.
	 */
	public void logout() {
		UserPreferenceManager users = UserPreferenceManager.getInstance();
		// Without a saved login (find password) there is no session to end.
		if (users.isLogin()) {
			final MerchantApi api = MerchantApi.getInstance();
			api.logoutDevice(users.getPhoneToken(), new BaseRequest.ResponseCallback() {
				boolean sessionEnding;

				@Override
				public void onSuccess(Object response) {
					endSession();
				}

				@Override
				public void onFailure(int errCode, String errMsg) {
					endSession();
				}

				/** Runs once, on the device sign-out's answer; the logout's own answer ends nothing more. */
				private void endSession() {
					if (!sessionEnding) {
						sessionEnding = true;
						api.logout(this);
					}
				}
			});
		}
		users.logout(this);
	}

	/**
	 * The client description sent with every request: os, app version and device, then sign, the
	 * md5 of the rest.
	 */
	public String buildSignedQuery() {
		String version = "";
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			version = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		String query = "os=android&version=" + version + "&device=" + Build.MODEL;
		return query + "&sign=" + Md5Digest.md5Of(query);
	}

	public PrivateLetterActivity getPrivateLetterActivity() {
		return privateLetterActivity;
	}

	public void setPrivateLetterActivity(PrivateLetterActivity privateLetterActivity) {
		this.privateLetterActivity = privateLetterActivity;
	}

	public Handler getPrivateLetterHandler() {
		return privateLetterHandler;
	}

	public void setPrivateLetterHandler(Handler privateLetterHandler) {
		this.privateLetterHandler = privateLetterHandler;
	}

	public JSONBeanUMengInfo getUMengInfo() {
		return uMengInfo;
	}

	public void setUMengInfo(JSONBeanUMengInfo uMengInfo) {
		this.uMengInfo = uMengInfo;
	}
}
