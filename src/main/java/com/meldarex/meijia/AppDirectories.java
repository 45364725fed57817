package com.meldarex.meijia;

import android.os.Environment;

/**
 * Where the app keeps its files on external storage. Directory paths end with "/" so a file name
 * can be appended directly.
 */
public class AppDirectories {

	public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/meijia/";

	/** Photos taken, cropped avatars and logos. */
	public static final String IMAGES_DIR = ROOT_DIR + "images/";

	/** Compressed pictures for order uploads. */
	public static final String ORDER_IMAGES_DIR = ROOT_DIR + "order/";

	/** The serialized login user (ObjectFileUtils). */
	public static final String USER_INFO_FILE = ROOT_DIR + "user_info";
}
