/*
 * Reads bundled assets as text. readText copies the stream into memory in 4 KB chunks and decodes
 * once at the end, so a UTF-8 character split across two chunks still decodes whole.
 */
package com.meldarex.meijia.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetUtils {

	/**
	 * The whole asset read as UTF-8 text; an asset that cannot be read gives "".
	 */
	public static String readText(Context context, String fileName) {
		InputStream in = null;
		try {
			in = context.getAssets().open(fileName);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		} finally {
			// in stays null when open fails; a failure while closing is ignored, and the text
			// already read is still returned.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
