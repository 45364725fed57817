package com.meldarex.meijia.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Thumbnails for the album grids, kept by path. A miss starts a ThumbnailLoadThread, which posts
 * the bitmap back through handler.
 */
public class BitmapCache {

	final String tag = getClass().getSimpleName();
	final Handler handler = new Handler(Looper.getMainLooper());
	private final HashMap<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();

	/**
	 * Largest side of a thumbnail decoded from the source image.
	 */
	private static final int THUMB_SIZE = 256;

	/**
	 * Shows the thumbnail for an image: read from thumbPath when given (falling back to the source
	 * image), else made from sourcePath. The callback gets the view, the bitmap and sourcePath.
	 */
	public void display(ImageView imageView, String thumbPath, String sourcePath, DisplayCallback callback) {
		if (TextUtils.isEmpty(thumbPath) && TextUtils.isEmpty(sourcePath)) {
			return;
		}
		final boolean fromFile = !TextUtils.isEmpty(thumbPath);
		final String key = fromFile ? thumbPath : sourcePath;
		synchronized (cache) {
			SoftReference<Bitmap> ref = cache.get(key);
			Bitmap bitmap = ref == null ? null : ref.get();
			if (bitmap != null) {
				if (callback != null) {
					callback.onBitmapLoaded(imageView, bitmap, sourcePath);
				}
				return;
			}
		}
		imageView.setImageBitmap(null);
		new ThumbnailLoadThread(this, fromFile, thumbPath, sourcePath, key, callback, imageView).start();
	}

	void cacheBitmap(String key, Bitmap bitmap) {
		if (key != null && bitmap != null) {
			synchronized (cache) {
				cache.put(key, new SoftReference<Bitmap>(bitmap));
			}
		}
	}

	/**
	 * Decodes the image file at path scaled down by powers of two until both sides are at most
	 * THUMB_SIZE.
	 */
	Bitmap loadBitmap(String path) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while ((options.outWidth / sample) > THUMB_SIZE || (options.outHeight / sample) > THUMB_SIZE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * Receives a loaded thumbnail; params[0] is the source path it was loaded for.
	 */
	public interface DisplayCallback {
		void onBitmapLoaded(ImageView imageView, Bitmap bitmap, Object... params);
	}

}
