/*
 * Static helpers for screen measurement, dp/sp/px conversion and image URL sizing. The URL helpers
 * append width and height as extra query parameters beginning with '&', so the URL they receive
 * must already carry a query string. scaledImageUrl derives those sizes from the stored image
 * dimensions so that the shorter side fits a box.
 */
package com.meldarex.meijia.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.meldarex.meijia.bean.BeanStorage;
import com.meldarex.meijia.bean.BeanUserFile;

public class DisplayUtil {

	/**
	 * Returns the shorter side of the default display in pixels, so the result is the same in
	 * portrait and landscape.
	 */
	public static int getMinScreenSide(Context ctx) {
		Display display = ((WindowManager) ctx
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics m = new DisplayMetrics();
		display.getMetrics(m);
		boolean isPortrait = (m.widthPixels < m.heightPixels);
		
		return isPortrait ? m.widthPixels : m.heightPixels;
	}
	
	public static int getMaxScreenSide(Context ctx) {
		Display display = ((WindowManager) ctx
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics m = new DisplayMetrics();
		display.getMetrics(m);
		boolean isPortrait = (m.widthPixels < m.heightPixels);
		
		return isPortrait ? m.heightPixels : m.widthPixels;
	}
	
	/**
	 * Float dp到Int型px的转换
	 */
	public static int dpToPx(Context ctx, float dp) {
		// Adding 0.5 before the int cast rounds to nearest: at density 1.5, 3dp gives 4.5 + 0.5 =
		// 5px.
		final float scale = ctx.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * Float sp到Int型px的转换
	 */
	public static float spToPx(Context ctx, float sp) {
		// Uses scaledDensity, so the user's font scale is included, and returns an unrounded
		// float.
		final float scale = ctx.getResources().getDisplayMetrics().scaledDensity;
		return scale * sp;
	}

	/**
	 * Int px到Int型dp的转换
	 */
	public static int pxToDp(Context ctx, float px) {
		final float scale = ctx.getResources().getDisplayMetrics().density;
		// Rounded the same way: 5px at density 1.5 gives 3.33 + 0.5, which casts to 3dp.
		return (int) (px / scale + 0.5f);
	}

	public static String withSize100(String url) {
		StringBuffer sb = new StringBuffer();
		// A null or empty url is returned as is, without size parameters. The same holds in the
		// other String overloads below.
		if (!TextUtils.isEmpty(url)) {
			return sb.append(url).append("&width=100").append("&height=100")
					.toString();
		}
		return url;
	}

	public static String withSize200(String url) {
		StringBuffer sb = new StringBuffer();
		if (!TextUtils.isEmpty(url)) {
			return sb.append(url).append("&width=200").append("&height=200")
					.toString();
		}
		return url;
	}

	public static String withSize500(String url) {
		StringBuffer sb = new StringBuffer();
		if (!TextUtils.isEmpty(url)) {
			return sb.append(url).append("&width=500").append("&height=500")
					.toString();
		}
		return url;
	}
	
	/*
	 * 在图片地址后追加宽高参数
	 */
	public static String withSize(String url, Integer widthHeight, Integer heightHeight) {
		StringBuffer sb = new StringBuffer();
		if (!TextUtils.isEmpty(url)) {
			return sb.append(url).append("&width="+widthHeight).append("&height="+heightHeight)
					.toString();
		}
		return url;
	}
	
	/*
	 * 在图片地址后追加宽高参数
	 */
	public static String withSize(BeanUserFile file, Integer widthHeight, Integer heightHeight) {
		StringBuffer sb = new StringBuffer();
		// Unlike the String overload, a null file or empty URL gives an empty string rather than
		// the input.
		if (file != null && !TextUtils.isEmpty(file.getUrl())) {
			return sb.append(file.getUrl()).append("&width="+widthHeight).append("&height="+heightHeight)
					.toString();
		}
		return "";
	}

	/**
	 * 按比例缩放，最短边为 500
	 */
	public static String imageUrl500(BeanUserFile file) {
		if (file == null) {
			return "";
		} 
		return scaledImageUrl(file, 500);
	}
	/**
	 * 按比例缩放
	 */
	public static String scaledImageUrl(BeanUserFile file, double boxSize) {
		StringBuffer sb = new StringBuffer();
		if (file != null && !TextUtils.isEmpty(file.getUrl())) {
			sb.append(file.getUrl());
			
			BeanStorage storage = file.getStorage();
			if (storage != null) {
				int imageWidth = storage.getWidth();
				int imageHeight = storage.getHeight();
				// Missing storage or non-positive dimensions leave the URL without size
				// parameters.
				if (imageWidth > 0 && imageHeight > 0) {
					double ratio;
					// The ratio maps the shorter side onto boxSize. For 1000x800 and box 500 it is
					// 500/800 = 0.625, giving width 625 and height 500. Square images take the
					// else branch with the same result.
					if (imageWidth > imageHeight) {
						ratio = boxSize / imageHeight;
					} else {
						ratio = boxSize / imageWidth;
					}
					sb.append("&width=" + (int) (imageWidth * ratio));
					sb.append("&height=" + (int) (imageHeight * ratio));
				}
			}
			return sb.toString();
		}
		return "";
	}
}
