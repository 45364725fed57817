package com.meldarex.meijia.util;

import android.content.Context;

import java.io.File;

/**
 * 清除缓存
 */
public class CacheUtil {

	/**
	 * Deletes everything in the directories that AppUtils.getCacheSize counts: the files dir, the
	 * cache dir and the external cache dir. The directories themselves stay.
	 */
	public static void clearCache(Context context) {
		deleteContents(context.getFilesDir());
		deleteContents(context.getCacheDir());
		deleteContents(StorageUtil.getExternalCacheDir(context));
	}

	private static void deleteContents(File dir) {
		if (dir == null || !dir.isDirectory()) {
			return;
		}
		File[] children = dir.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			if (child.isDirectory()) {
				deleteContents(child);
			}
			child.delete();
		}
	}
}
