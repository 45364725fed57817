package com.meldarex.meijia.widget;

import com.meldarex.meijia.AppDirectories;

import java.io.File;

/**
 * The compressed picture copies kept for uploads (AppDirectories.ORDER_IMAGES_DIR).
 */
public class BitmapFileUtils {

	/**
	 * Deletes the files in the compressed copy directory; the directory itself stays.
	 */
	public static void clearCache() {
		File[] files = new File(AppDirectories.ORDER_IMAGES_DIR).listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isFile()) {
				file.delete();
			}
		}
	}
}
