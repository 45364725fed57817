package com.meldarex.meijia.manager;

import android.app.Activity;
import android.content.Context;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.util.ToastUtils;

/**
 * Asks the server for the latest app version. A check the user asked for (manual) reports its
 * outcome in a toast; an automatic one stays silent.
 */
public class VersionChecker {

	private final Context context;

	public VersionChecker(Context context) {
		this.context = context;
	}

	public void check(final boolean manual, Activity activity) {
		MerchantApi.getInstance().getLatestAppVersion("android", null, null,
				new BaseRequest.ResponseCallback() {
					@Override
					public void onSuccess(Object response) {
						if (manual) {
							ToastUtils.showToast("已是最新版本");
						}
					}

					@Override
					public void onFailure(int errCode, String errMsg) {
						if (manual) {
							ToastUtils.showToast("检查更新失败");
						}
					}
				});
	}

	public void checkUpdate(boolean manual, Activity activity) {
		check(manual, activity);
	}
}
