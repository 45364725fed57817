/*
 * Display callback for ImageBucketAdapter: when BitmapCache finishes loading a bucket thumbnail,
 * it sets the bitmap only if the ImageView still belongs to that thumbnail, and otherwise logs
 * under the adapter's tag.
 */
package com.meldarex.meijia.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.meldarex.meijia.widget.BitmapCache;

class BucketImageCallback implements BitmapCache.DisplayCallback {
        final ImageBucketAdapter adapter;

        BucketImageCallback(ImageBucketAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onBitmapLoaded(ImageView imageView, Bitmap bmp, Object... params) {
            if (null != imageView && null != bmp) {
                String path = (String) params[0];
                // getView tags the ImageView with the thumbnail path before it asks for the
                // bitmap, so a recycled view that now shows another bucket carries a new tag and
                // this late bitmap is dropped.
                if (null != path && path.equals((String) imageView.getTag())) {
                    imageView.setImageBitmap(bmp);
                } else {
                    Log.e(adapter.tag, "callback, bmp not match");
                }
            } else {
                Log.e(adapter.tag, "callback, bmp null");
            }
        }
    }
