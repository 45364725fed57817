/*
 * Background loader for one thumbnail. It decodes a local file or fetches the image by URL through
 * the cache, and stores the result in the cache under key. It then posts a
 * ThumbnailDisplayRunnable to the cache's handler, so the callback runs on that handler's thread
 * rather than on this one.
 */
package com.meldarex.meijia.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

class ThumbnailLoadThread extends Thread {
	
	final BitmapCache cache;
	private final boolean fromFile;
	private final String path;
	private final String url;
	private final String key;
	private final BitmapCache.DisplayCallback callback;
	private final ImageView imageView;
	
	Bitmap bitmap;
	
	ThumbnailLoadThread(BitmapCache cache, boolean fromFile, String path, String url, String key, BitmapCache.DisplayCallback callback, ImageView imageView) {
		this.cache = cache;
		this.fromFile = fromFile;
		this.path = path;
		this.url = url;
		this.key = key;
		this.callback = callback;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		// Any exception here is swallowed and simply leaves bitmap null, which the fallback step
		// below handles.
		try {
			if (fromFile) {
				bitmap = BitmapFactory.decodeFile(path);
				if (bitmap == null) {
					bitmap = cache.loadBitmap(url);
				}
			} else {
				bitmap = cache.loadBitmap(url);
			}
		} catch (Exception e) {
		}
		
		// When neither source yields a bitmap, TestPicActivity.addPicBitmap is cached and
		// delivered in its place.
		if (bitmap == null) {
			bitmap = TestPicActivity.addPicBitmap;
		}
		
		Log.e(cache.tag, "-------thumb------" + bitmap);
		cache.cacheBitmap(key, bitmap);
		if (callback != null) {
			cache.handler.post(new ThumbnailDisplayRunnable(this, callback, imageView, url));
		}
	}
	
}
