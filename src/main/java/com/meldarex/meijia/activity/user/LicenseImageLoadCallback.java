/*
 * Receives bitmaps from ImageLoader2 and puts each into the licence grid cell whose view is tagged
 * with the image path.
 */
package com.meldarex.meijia.activity.user;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.meldarex.meijia.photo.aibum.ImageLoader2;

class LicenseImageLoadCallback implements ImageLoader2.LoadCallback {

    final DesignerUploadLicencesActivity.LicenceGridAdapter adapter;
    LicenseImageLoadCallback(DesignerUploadLicencesActivity.LicenceGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, String imagePath) {
        // A null view means no cell currently carries that path tag, so the late bitmap is
        // skipped.
        ImageView imageView = (ImageView) adapter.activity.gridView.findViewWithTag(imagePath);
        if (bitmap != null && imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
