/*
 * Hands a finished thumbnail to its display callback once ThumbnailLoadThread posts this to the
 * cache's handler.
 */
package com.meldarex.meijia.widget;

import android.widget.ImageView;

class ThumbnailDisplayRunnable implements Runnable {
	
	final ThumbnailLoadThread loadThread;
	private final BitmapCache.DisplayCallback callback;
	private final ImageView imageView;
	private final String url;
	
	ThumbnailDisplayRunnable(ThumbnailLoadThread loadThread, BitmapCache.DisplayCallback callback, ImageView imageView, String url) {
		this.loadThread = loadThread;
		this.callback = callback;
		this.imageView = imageView;
		this.url = url;
	}

	@Override
	public void run() {
		// The bitmap is read from the thread when this runs, not when this object was built; the
		// thread assigns it before posting.
		callback.onBitmapLoaded(imageView, loadThread.bitmap, url);
	}
}
