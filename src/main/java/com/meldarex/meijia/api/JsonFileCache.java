/*
 * Keeps raw JSON text as files in the app's files directory, one file per name, and reads a file
 * back as an object with fastjson. getInstance makes one instance and returns the same one on
 * every later call.
 */
package com.meldarex.meijia.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.meldarex.meijia.util.FileUtils;

/**
 * JSON文件缓存
 */
public class JsonFileCache {
	private static JsonFileCache instance;
	private String cacheDir;

	public static JsonFileCache getInstance(Context context) {
		if (instance == null) {
			instance = new JsonFileCache(context);
		}
		return instance;
	}

	private JsonFileCache(Context context) {
		cacheDir = context.getFilesDir().getAbsolutePath();
	}

	/**
	 * Reads the file named after the class's simple name, so it finds saved data only when save
	 * was given that same name; returns null when nothing was read or parsing threw.
	 */
	public Object load(Class<?> clazz) {
		String jsonString = FileUtils.readStream(FileUtils.openInputStream(FileUtils
				.getOrCreateFile(cacheDir, clazz.getSimpleName())));
		Object object = null;
		if (jsonString != null) {
			try {
				object = JSON.parseObject(jsonString, clazz);
			} catch (Exception e) {
				e.printStackTrace();
			}	
		}
		return object;
	}

	public void save(String jsonString, String clazz) {
		// Null or empty text is skipped, so an existing cached file is never overwritten with
		// nothing.
		if (jsonString != null && jsonString.length() >= 1) {
			FileUtils.writeToFile(jsonString, FileUtils.getOrCreateFile(cacheDir, clazz));
		}
	}
}
