/*
 * Builds camera-capture and image-pick intents and remembers the file the last capture intent
 * targeted. createCaptureIntent writes a millisecond-timestamp name into the shared static
 * fileName, and getImagePath and its aliases read that same builder. The returned path therefore
 * means something only after a capture intent was made, and it always names the most recent one.
 * The alias methods do no work of their own; each delegates to one of those two.
 */
package com.meldarex.meijia.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;

import com.meldarex.meijia.AppDirectories;

import java.io.File;
import java.util.Date;

public class PhotoUtils {

	private static String imagesDir = AppDirectories.IMAGES_DIR;

	/**
	 * Empty until the first capture intent; before then getImagePath returns just the directory.
	 */
	private static StringBuilder fileName = new StringBuilder();

	/**
	 * 获取拍照的意图，照片保存到图片目录下，以当前时间戳命名
	 */
	public static Intent createCaptureIntent() {
		// Cleared first so the new name replaces the previous one instead of being appended to it.
		clearFileName();
		fileName.append(String.valueOf(System.currentTimeMillis()));
		fileName.append(".jpg");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// File(parent, child) inserts a separator while getImagePath concatenates directly, so
		// both give the same path only if imagesDir ends with a separator.
		File file = new File(imagesDir, fileName.toString());
		// EXTRA_OUTPUT asks the camera app to write the full-size photo to this file URI.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		return intent;
	}

	public static Intent getPhotoIntent() { return createCaptureIntent(); }
	public static Intent getCaptureIntent() { return createCaptureIntent(); }
	public static Intent getCameraIntent() { return createCaptureIntent(); }
	public static Intent createCameraIntent() { return createCaptureIntent(); }

	/**
	 * 获取选择图片意图。
	 */
	public static Intent createPickImageIntent() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		// Targets the internal-storage images collection with any image MIME type.
		intent.setDataAndType(MediaStore.Images.Media.INTERNAL_CONTENT_URI, "image/*");
		return intent;
	}

	private static CharSequence getTimeStamp() {
		return DateFormat.format("yyyy-MM-dd-hh-mm-ss", new Date());
	}

	private static void clearFileName() {
		if (fileName.length() > 0) {
			fileName.delete(0, fileName.length());
		}
	}

	public static String getImagePath() {
		StringBuilder sb = new StringBuilder();
		sb.append(imagesDir);
		sb.append(fileName.toString());
		return sb.toString();
	}

	public static String getCapturedPhotoPath() { return getImagePath(); }
	public static String getCameraImagePath() { return getImagePath(); }
	public static String getCameraPhotoPath() { return getImagePath(); }
	public static String getCurrentPhotoPath() { return getImagePath(); }
	public static String createPhotoPath() { return getImagePath(); }

	private static String ensureDirectory(String dir) {
		File file = new File(dir);
		if (!file.exists()) {
			// 目录不存在时创建目录
			file.mkdirs();
		}
		return dir;
	}

	private static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * Returns the external storage root with a trailing slash, or null whenever the state is
	 * anything but MEDIA_MOUNTED, read-only included.
	 */
	public static String getSdCardPath() {
		String dir = null;
		if (isSdCardMounted()) {
			StringBuilder sb = new StringBuilder();
			sb.append(Environment.getExternalStorageDirectory().toString());
			sb.append("/");
			dir = sb.toString();
		}
		return dir;
	}
}
