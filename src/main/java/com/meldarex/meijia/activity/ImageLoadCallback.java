/*
 * Receives bitmaps that load asynchronously for the company photo grid and places each one in the
 * image view tagged with its path. If no view currently carries that tag, or the bitmap is null,
 * nothing is set.
 */
package com.meldarex.meijia.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.meldarex.meijia.photo.aibum.ImageLoader2;

class ImageLoadCallback implements ImageLoader2.LoadCallback {

	final RegisterEditCompanyActivity.PhotoGridAdapter holder;

	ImageLoadCallback(RegisterEditCompanyActivity.PhotoGridAdapter holder) {
		this.holder = holder;
	}
	@Override
	public void onImageLoaded(Bitmap bitmap, String imagePath) {
		ImageView iv = (ImageView) holder.editCompanyActivity.photoGrid.findViewWithTag(imagePath);
		if (bitmap != null && iv != null) {
			iv.setImageBitmap(bitmap);
		}
	}
}
