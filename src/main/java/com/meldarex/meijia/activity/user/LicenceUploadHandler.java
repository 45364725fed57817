/*
 * Applies upload list updates to the licence activity on the main thread. Each update replaces the
 * activity's file list and refreshes the grid. Once every entry reports finished, it bumps
 * uploadingCount and clears all pending messages on the activity's handler.
 */
package com.meldarex.meijia.activity.user;

import android.os.Handler;
import android.os.Message;

import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.util.UploadManager;

import java.util.List;

class LicenceUploadHandler extends Handler {
		final DesignerUploadLicencesActivity activity;

		LicenceUploadHandler(DesignerUploadLicencesActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case UploadManager.MSG_LIST_UPDATED:
				activity.selectedFiles = (List<BeanUploadFile>) msg.obj;
				activity.adapter.notifyDataSetChanged();
				boolean succeeded = true;
				// An empty list counts as all finished, since the loop never runs to clear the
				// flag.
				for (int i = 0; i < activity.selectedFiles.size(); i++) {
					if (!activity.selectedFiles.get(i).isFinish()) {
						succeeded = false;
						break;
					}
				}
				
				if (succeeded) {
					activity.uploadingCount++;
					// Only the first all-finished update sets the header's right text to "完成";
					// later ones just raise the count.
					if (activity.uploadingCount == 1) {
						activity.headLayout.setRightFirstText("完成");
					}
					activity.handler.removeCallbacksAndMessages(null);
				}
				activity.adapter.notifyDataSetChanged();
				break;

			case 3000:
				activity.adapter.notifyDataSetChanged();
				break;

			default:
				break;
			}
		}
	}
