package com.meldarex.meijia.activity.user;

import android.graphics.Bitmap;

import com.meldarex.meijia.widget.ImageUtils;

import java.io.IOException;

/**
 * Decodes every selected path that has no bitmap yet (ImageUtils.selectedCount marks how far it
 * got) and tells the adapter's handler after each one and once at the end.
 */
class ImageLoadTask implements Runnable {

    final MyProductUploadActivity.ProductImageAdapter adapter;

    ImageLoadTask(MyProductUploadActivity.ProductImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        while (ImageUtils.selectedCount < ImageUtils.selectedPaths.size()) {
            String path = ImageUtils.selectedPaths.get(ImageUtils.selectedCount);
            try {
                Bitmap bitmap = ImageUtils.decodeSampledBitmap(path);
                if (bitmap != null) {
                    ImageUtils.bitmaps.add(bitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Advances on failure too, so an unreadable path is skipped rather than retried forever.
            ImageUtils.selectedCount++;
            adapter.handler.sendEmptyMessage(1);
        }
        adapter.handler.sendEmptyMessage(1);
    }
}
