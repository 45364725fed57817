/*
 * Retries one upload in the company photo grid. It resets the item at its stored position to
 * status 0 and asks the uploader to send that position again through the upload handler. It then
 * shows a short toast and refreshes the grid so the item's new status is drawn.
 */
package com.meldarex.meijia.activity;

import android.view.View;

import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.util.ToastUtils;

class RetryUploadClickListener implements View.OnClickListener {

	final RegisterEditCompanyActivity.PhotoGridAdapter holder;

	/**
	 * Index into uploadFiles, fixed when the listener is created.
	 */
	private final int position;

	RetryUploadClickListener(RegisterEditCompanyActivity.PhotoGridAdapter holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		BeanUploadFile bUploadFile = (BeanUploadFile) holder.editCompanyActivity.uploadFiles
				.get(position);
		bUploadFile.setStatus(0);
		holder.editCompanyActivity.uploader.upload(holder.editCompanyActivity.uploadHandler, holder.editCompanyActivity.uploadFiles, position);
		ToastUtils.showToast("重新上传");
		holder.editCompanyActivity.photoAdapter.notifyDataSetChanged();		
	}
}
