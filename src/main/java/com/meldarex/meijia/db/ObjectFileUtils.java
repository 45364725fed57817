/*
 * Stores one Java-serialized object at the fixed path AppDirectories.USER_INFO_FILE and reads it
 * back. Each write replaces what the file held before. Both methods catch and print I/O and
 * serialization errors instead of throwing, so a failed read shows up only as a null result.
 */
package com.meldarex.meijia.db;

import com.meldarex.meijia.AppDirectories;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 将对象序列化到本地文件的工具类
 */
public class ObjectFileUtils {
	
	/** 将对象写入到文件中 */
	public static void writeObjectToFile(Object object) {
		File file = null;
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			file = new File(AppDirectories.USER_INFO_FILE);
			if(!file.exists()) {
				file.createNewFile();
			}
			// Opened without append, so the stream truncates the file and the previous object is
			// replaced.
			fos = new FileOutputStream(file);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(object);
			oos.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closing the ObjectOutputStream also closes the FileOutputStream it wraps.
			if(oos != null) {
				try {
					oos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/** 从本地文件中读取对象并返回 */
	public static Object readObjectFromFile() {
		Object object = null;
		File file = null;
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		try {
			file = new File(AppDirectories.USER_INFO_FILE);
			if(!file.exists()) {
				// For a missing file an empty one is made; ObjectInputStream then fails reading
				// the stream header, the exception is caught, and null is returned.
				file.createNewFile();
			}
			fis = new FileInputStream(file);
			ois = new ObjectInputStream(fis);
			object = ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing ois closes the wrapped fis, so fis is closed on its own only when the
			// ObjectInputStream was never built.
			if(ois != null) {
				try {
					ois.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else if(fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return object;
	}
	
}
