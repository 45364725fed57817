/*
 * Puts a loaded thumbnail into the grid cell whose tag equals the image path.
 */
package com.meldarex.meijia.activity.user;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.meldarex.meijia.photo.aibum.AlbumImageLoader;

/**
 * 缩略图加载完成回调
 */
class ThumbnailLoadCallback implements AlbumImageLoader.LoadCallback {

    final CompanyUploadLicencesActivity.GridAdapter adapter;

    ThumbnailLoadCallback(CompanyUploadLicencesActivity.GridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, String path) {
        // 通过tag来避免图片显示错位
        ImageView imageView = (ImageView) adapter.activity.gridView.findViewWithTag(path);
        if (null != bitmap && null != imageView) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
