package com.meldarex.meijia.util;

import java.io.File;
import java.text.DecimalFormat;

public class FileSizeUtil {

	/**
	 * Size in bytes of a file, or of everything under a directory. A null or missing file gives 0.
	 */
	public static long getSize(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (!file.isDirectory()) {
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += getSize(child);
			}
		}
		return size;
	}

	/**
	 * Bytes as B, KB, MB or GB with up to two decimals, for example 1536 gives "1.5KB".
	 */
	public static String formatSize(long size) {
		DecimalFormat df = new DecimalFormat("#.##");
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return df.format(size / 1024.0) + "KB";
		} else if (size < 1024 * 1024 * 1024) {
			return df.format(size / (1024.0 * 1024)) + "MB";
		} else {
			return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
		}
	}
}
