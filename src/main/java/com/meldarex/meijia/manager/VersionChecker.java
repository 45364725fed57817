package com.meldarex.meijia.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.bean.BeanAppUpdate;
import com.meldarex.meijia.bean.BeanBase;
import com.meldarex.meijia.util.ContextUtils;
import com.meldarex.meijia.util.ToastUtils;

/**
 * Asks the server for the latest app version. A newer one than the installed version is offered
 * in a dialog; otherwise a check the user asked for (manual) reports its outcome in a toast, and
 * an automatic one stays silent.
 */
public class VersionChecker {

	private final Context context;

	public VersionChecker(Context context) {
		this.context = context;
	}

	public void check(final boolean manual, final Activity activity) {
		MerchantApi.getInstance().getLatestAppVersion("android", null, null,
				new BaseRequest.ResponseCallback() {
					@Override
					public void onSuccess(Object response) {
						BeanAppUpdate latest = (BeanAppUpdate) ((BeanBase) response).getData();
						if (latest != null && latest.getVersion_code() > ContextUtils.getState(context)) {
							offerUpdate(activity, latest);
						} else if (manual) {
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

	/**
	 * Offers a newer version: its name and notes, and a button that opens its download url.
	 */
	private void offerUpdate(final Activity activity, final BeanAppUpdate latest) {
		if (activity.isFinishing()) {
			return;
		}
		new AlertDialog.Builder(activity).setTitle("发现新版本 " + latest.getVersion_name())
				.setMessage(latest.getDescription())
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(latest.getUrl())));
					}
				})
				.setNegativeButton("以后再说", null).show();
	}

	public void checkUpdate(boolean manual, Activity activity) {
		check(manual, activity);
	}
}
