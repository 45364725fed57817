/*
 * Main-thread handler for the designer screen's upload flow, with one branch per message code. A
 * single finished file triggers saving the designer profile with that file's server id and url. A
 * list update replaces the activity's picture list and moves on to MainActivity once every item is
 * finished. Code 3000 only refreshes the grid.
 */
package com.meldarex.meijia.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.util.TextDateUtil;
import com.meldarex.meijia.util.UploadManager;

import java.util.List;

class UploadHandler extends Handler {

	final RegisterEditDesignerActivity activity;

	UploadHandler(RegisterEditDesignerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// Saves only when the upload is finished with status 2; a blank designerYear is sent as 0.
		case UploadManager.MSG_FILE_UPDATED:// 文件上传完成后保存设计师资料
			BeanUploadFile file = (BeanUploadFile) msg.obj;
			if (file.isFinish() && file.getStatus() == 2) {
				int re_file_id = file.getRe_file_id();
				String re_file_url = file.getRe_file_url();
				// A designerYear that is not blank and not numeric makes Integer.parseInt throw
				// NumberFormatException.
				activity.saveDesigner(String.valueOf(re_file_id), re_file_url,activity.designerName,TextDateUtil.isBlank(activity.designerYear) ? 0 : Integer.parseInt(activity.designerYear));
			}
			break;
		case UploadManager.MSG_LIST_UPDATED:
			// Replaces the activity's list with the one carried by the message, so later reads by
			// the adapter and callbacks see the uploader's list.
			activity.pictureList = (List<BeanUploadFile>) msg.obj;
			activity.pictureAdapter.notifyDataSetChanged();
			boolean isUploadEnd = true;
			// The labelled break stops at the first unfinished item; an empty list counts as fully
			// finished.
			outer: for (int i = 0; i < activity.pictureList.size(); i++) {
				if (!((BeanUploadFile) activity.pictureList.get(i)).isFinish()) {
					isUploadEnd = false;
					break outer;
				}
			}
			if (isUploadEnd) {
				// uploadIndex counts rounds in which every item finished. Only the first round
				// opens MainActivity and finishes this screen, so later rounds do not launch it
				// again.
				activity.uploadIndex++;
				if(activity.uploadIndex==1){
					Intent intent = new Intent(activity.activity,MainActivity.class);
					activity.startActivity(intent);
					activity.finish();
				}
				activity.uploadHandler.removeCallbacks(null);
			}
			activity.pictureAdapter.notifyDataSetChanged();
			break;
		case 3000:// 图片已加入列表
			activity.pictureAdapter.notifyDataSetChanged();
			break;
		}
	}
}
