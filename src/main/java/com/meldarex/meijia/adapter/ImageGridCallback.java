/*
 * Display callback for ImageGridAdapter2: when BitmapCache delivers a thumbnail, it sets the
 * bitmap only if the ImageView's tag still equals the loaded path, and otherwise logs under the
 * adapter's tag.
 */
package com.meldarex.meijia.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.meldarex.meijia.widget.BitmapCache;

class ImageGridCallback implements BitmapCache.DisplayCallback {
        final ImageGridAdapter2 adapter;

        ImageGridCallback(ImageGridAdapter2 adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onBitmapLoaded(ImageView imageView, Bitmap bmp, Object... params) {
            if (null != imageView && null != bmp) {
                String path = (String) params[0];
                // getView sets the tag before it requests the load, so a cell reused for another
                // image since then rejects this bitmap.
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
