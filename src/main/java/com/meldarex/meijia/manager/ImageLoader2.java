package com.meldarex.meijia.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import cn.mjbang.enterprise.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The app's image loader over Universal Image Loader: shows images from URLs or local paths in
 * ImageViews, and loads thumbnails of picked files for the upload grids (returned at once when
 * cached, else handed to a callback on the main thread once loaded). ImageDisplayManager,
 * ThumbnailLoader, AlbumImageLoader, AlbumBitmapLoader and photo.aibum.ImageLoader2 are this
 * loader under the names their callers use.
 */
public class ImageLoader2 {

	private static ImageLoader2 instance;

	private final DisplayImageOptions imageOptions;
	private final DisplayImageOptions fadeInOptions;
	private final DisplayImageOptions avatarOptions;
	private final DisplayImageOptions avatarFadeInOptions;
	private final LruCache<String, Bitmap> thumbnailCache;
	private final ExecutorService executor = Executors.newFixedThreadPool(2, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			// Daemon threads, so pending thumbnails never keep the process alive.
			Thread thread = new Thread(r, "thumbnail-loader");
			thread.setDaemon(true);
			return thread;
		}
	});
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	protected ImageLoader2() {
		imageOptions = baseOptions().showImageOnFail(R.drawable.default_image).build();
		fadeInOptions = baseOptions().showImageOnFail(R.drawable.default_image)
				.displayer(new FadeInBitmapDisplayer(300)).build();
		avatarOptions = baseOptions().build();
		avatarFadeInOptions = baseOptions().displayer(new FadeInBitmapDisplayer(300)).build();
		// An eighth of the heap for thumbnails, counted in kilobytes.
		int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
		thumbnailCache = new LruCache<String, Bitmap>(cacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getByteCount() / 1024;
			}
		};
	}

	public static synchronized ImageLoader2 getInstance() {
		if (instance == null) {
			instance = new ImageLoader2();
		}
		return instance;
	}

	/**
	 * Sets up Universal Image Loader once; later calls do nothing. Displaying an image does this
	 * with the view's context.
	 */
	public static void init(Context context) {
		if (!ImageLoader.getInstance().isInited()) {
			DisplayImageOptions defaults = new DisplayImageOptions.Builder().cacheInMemory(true)
					.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
					.threadPoolSize(3).defaultDisplayImageOptions(defaults).build();
			ImageLoader.getInstance().init(config);
		}
	}

	private static DisplayImageOptions.Builder baseOptions() {
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565);
	}

	/**
	 * Local paths get the file:// scheme Universal Image Loader needs; URLs and null pass as they
	 * are.
	 */
	private static String toUri(String url) {
		if (url != null && url.startsWith("/")) {
			return "file://" + url;
		}
		return url;
	}

	public void displayImage(String url, ImageView imageView) {
		displayImage(url, imageView, false);
	}

	public void displayImage(String url, ImageView imageView, boolean fadeIn) {
		init(imageView.getContext());
		ImageLoader.getInstance().displayImage(toUri(url), imageView, fadeIn ? fadeInOptions : imageOptions);
	}

	/**
	 * Like displayImage, without the failure image, so a missing avatar keeps the view's own
	 * default picture.
	 */
	public void displayAvatar(String url, ImageView imageView, boolean fadeIn) {
		init(imageView.getContext());
		ImageLoader.getInstance().displayImage(toUri(url), imageView, fadeIn ? avatarFadeInOptions : avatarOptions);
	}

	public void loadImage(String url, ImageView imageView) {
		displayImage(url, imageView);
	}

	/**
	 * Returns the thumbnail of path at about size if it is cached. Otherwise returns null, loads it
	 * in the background and passes it with path to the callback on the main thread (null if it
	 * could not be loaded).
	 */
	public Bitmap loadBitmap(final String path, final Point size, final LoadCallback callback) {
		if (path == null) {
			return null;
		}
		final String key = path + "_" + size.x + "x" + size.y;
		Bitmap cached = thumbnailCache.get(key);
		if (cached != null) {
			return cached;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = decodeThumbnail(path, size);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (bitmap != null) {
							thumbnailCache.put(key, bitmap);
						}
						if (callback != null) {
							callback.onImageLoaded(bitmap, path);
						}
					}
				});
			}
		});
		return null;
	}

	private Bitmap decodeThumbnail(String path, Point size) {
		try {
			if (path.startsWith("http://") || path.startsWith("https://")) {
				if (!ImageLoader.getInstance().isInited()) {
					return null;
				}
				return ImageLoader.getInstance().loadImageSync(path, new ImageSize(size.x, size.y), imageOptions);
			}
			String file = path.startsWith("file://") ? path.substring("file://".length()) : path;
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(file, options);
			int sample = 1;
			while (size.x > 0 && size.y > 0 && options.outWidth / (sample * 2) >= size.x
					&& options.outHeight / (sample * 2) >= size.y) {
				sample *= 2;
			}
			options.inJustDecodeBounds = false;
			options.inSampleSize = sample;
			return BitmapFactory.decodeFile(file, options);
		} catch (OutOfMemoryError e) {
			return null;
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * Receives a thumbnail from loadBitmap with the path it was asked for. Implement either
	 * method; each hands on to the other.
	 */
	public interface LoadCallback {
		default void onImageLoaded(Bitmap bitmap, String path) {
			onBitmapLoaded(bitmap, path);
		}

		default void onBitmapLoaded(Bitmap bitmap, String path) {
			onImageLoaded(bitmap, path);
		}
	}

}
