/*
 * Computes MD5 as a 32-character lowercase hex string, either in one call with md5Of or
 * incrementally through update and digest on an instance. Strings become bytes through the
 * platform default charset.
 */
package com.meldarex.meijia.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 对字符串进行md5加密<br> 
 * 调用方法1：调用静态方法即可<br> 
 * String summd5 = Md5Digest.md5Of("String to digest");<br> 
 * 调用方法2：分数次（多次）追加字符串<br> 
 * Md5Digest md5 = new Md5Digest("first string");<br> 
 * md5.update("second string");<br> 
 * String summd5 = md5.digest();<br> 
 */

public class Md5Digest {
	private MessageDigest digest;

	private static String toHex(byte bytes[]) {
		StringBuffer result = new StringBuffer("");
		for (int i = 0; i < bytes.length; i++) {
			// Adding 256 maps a negative signed byte into 0..255, so -1 becomes 255 (ff). A single
			// digit gets a leading 0, so 10 becomes 0a.
			String str = Integer.toHexString(bytes[i] >= 0 ? bytes[i]
					: bytes[i] + 256);
			if (str.length() < 2) {
				str = "0" + str;
			}
			result.append(str.toLowerCase());
		}
		return result.toString();
	}

	public static String md5Of(String str) {
		String result = "";
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("md5");
		} catch (NoSuchAlgorithmException e) {
			return result;
		}
		md.update(str.getBytes());
		result = toHex(md.digest());

		return result;
	}

	public Md5Digest() {
		try {
			this.digest = MessageDigest.getInstance("md5");
		} catch (NoSuchAlgorithmException e) {

		}
	}

	public Md5Digest(String str) {
		this();
		this.update(str);
	}

	public void update(String str) {
		byte[] instr = str.getBytes();
		this.digest.update(instr);
	}

	/**
	 * MessageDigest.digest resets the state, so a later update starts a new hash.
	 */
	public String digest() {
		return toHex(this.digest.digest());
	}
}
