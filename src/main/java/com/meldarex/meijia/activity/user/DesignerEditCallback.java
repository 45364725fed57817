/*
 * Holds one pending designer profile edit, a field type and its new value, until the server
 * answers. Only on success is the value written into the activity through applyField and the views
 * refreshed. Failure shows the message and leaves the activity's data unchanged.
 */
package com.meldarex.meijia.activity.user;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;

class DesignerEditCallback implements BaseRequest.ResponseCallback {
	
	    final DesignerInfoActivity activity;
	    private final int type;
		private final String content;

		DesignerEditCallback(DesignerInfoActivity activity, int type,
				String content) {
			this.activity = activity;
			this.type = type;
			this.content = content;
		}

		@Override
		public void onSuccess(Object result) {
			LoadingDialog.dismiss();
			System.out.println("posteditDesigner/onOk/" + result);
			activity.applyField(type, content);
			activity.refreshViews();
		}

		@Override
		public void onFailure(int code, String message) {
			LoadingDialog.dismiss();
			ToastUtils.showToast(message);
			System.out.println("posteditDesigner/onNg/" + code + message);
		}
	}
