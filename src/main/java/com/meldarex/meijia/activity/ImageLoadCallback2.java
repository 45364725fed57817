/*
 * Puts a loaded bitmap into the picture grid view tagged with that image path; if no view carries
 * the tag any more, or loading gave null, nothing is set.
 */
package com.meldarex.meijia.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.meldarex.meijia.photo.aibum.ImageLoader2;

/**
 * 图片加载回调
 */
class ImageLoadCallback2 implements ImageLoader2.LoadCallback {
    final RegisterEditDesignerActivity.PictureAdapter adapterHolder;


    ImageLoadCallback2(RegisterEditDesignerActivity.PictureAdapter adapter) {
        this.adapterHolder = adapter;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, String path) {
        ImageView imageView = (ImageView) adapterHolder.activity.pictureGrid.findViewWithTag(path);
        if (bitmap != null && imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
