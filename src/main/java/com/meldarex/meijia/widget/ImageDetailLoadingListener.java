/*
 * Drives the image detail screen's progress bar from the loader's events and turns a failed load
 * into a toast chosen by the failure type.
 */
package com.meldarex.meijia.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.meldarex.meijia.util.ToastUtils;

class ImageDetailLoadingListener extends SimpleImageLoadingListener {

	final ImageDetailFragment fragment;
	
	ImageDetailLoadingListener(ImageDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		fragment.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// Each listed FailReason type gets its own message; any other type leaves message null,
		// and that null is still passed to showToast.
		String message = null;
		switch (failReason.getType()) {
		case IO_ERROR:
			message = "下载错误";
			break;
		case DECODING_ERROR:
			message = "图片无法显示";
			break;
		case NETWORK_DENIED:
			message = "网络有问题，无法下载";
			break;
		case OUT_OF_MEMORY:
			message = "图片太大无法显示";
			break;
		case UNKNOWN:
			message = "未知的错误";
			break;
		default:
			break;
		}
		ToastUtils.showToast(message);

		// The bar is hidden on failure as well as on success, so it does not stay up once a load
		// ends either way.
		fragment.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		fragment.progressBar.setVisibility(View.GONE);
		// Lets the attacher recompute its zoom state for the bitmap now shown in the view.
		fragment.photoAttacher.update();
	}
	
}
