/*
 * Delivers asynchronously loaded bitmaps to the design offer grid by finding the ImageView tagged
 * with the image URL.
 */
package com.meldarex.meijia.activity.order;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.meldarex.meijia.photo.aibum.ImageLoader2;

/**
 * 报价图片加载回调
 */
class OfferImageLoadCallback implements ImageLoader2.LoadCallback {

    final DesignOfferActivity.ImageGridAdapter holder;

    OfferImageLoadCallback(DesignOfferActivity.ImageGridAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onBitmapLoaded(final Bitmap loadedBitmap, String imageUrl) {
        // Looking up by tag means a recycled cell now tagged with another URL is not found, so a
        // stale bitmap is dropped.
        ImageView iv_image = (ImageView) holder.activity.gridView.findViewWithTag(imageUrl);
        if (loadedBitmap != null && iv_image != null) iv_image.setImageBitmap(loadedBitmap);
    }

}
