/*
 * Static helpers for external storage and plain text files. Each one catches its own I/O errors
 * and prints them, reporting failure only as a null result or by doing nothing, so callers must
 * check for null rather than catch exceptions.
 */
package com.meldarex.meijia.util;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * 文件工具类
 *
 */
public class FileUtils {

    /**
     * 读取文件流
     *
     * @param file File
     * @return InputStream
     */
    public static InputStream openInputStream(File file) {
        // Returns null when the file cannot be opened; the caller owns and must close a returned
        // stream.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return fis;
    }

    /**
     * SD卡路径
     */
    public static String getSdCardPath() {
        String sdcardPath = null;
        // Null when external storage is not mounted, so the result must be checked before building
        // paths from it.
        if (isSdCardMounted()) {
            File file = Environment.getExternalStorageDirectory();
            sdcardPath = file.getAbsolutePath();
        }
        return sdcardPath;
    }

    /**
     * 读取InputStream，并返回字符串
     *
     * @param in InputStream
     * @return String
     */
    public static String readStream(InputStream in) {
        // Stays null for a null stream or a read error; an empty stream gives an empty string.
        String rst = null;
        if (in != null) {
            InputStreamReader isReader = new InputStreamReader(in);
            BufferedReader bufReader = new BufferedReader(isReader);
            String line = "";
            StringBuffer buffer = new StringBuffer();
            try {
                while ((line = bufReader.readLine()) != null) {
                    // A newline goes only between lines, so "a\nb\n" reads back as "a\nb" and the
                    // trailing line break is lost.
                    if (buffer.length() > 0) {
                        buffer.append("\n");
                    }
                    buffer.append(line);
                }
                rst = buffer.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return rst;
    }

    /**
     * SD卡挂载
     *
     * @return boolean
     */
    public static boolean isSdCardMounted() {
        return android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment
                .getExternalStorageState());
    }

    /**
     * 如果文件夹不存在，则创建该文件夹
     *
     * @param dirPath  文件夹路径
     * @param fileName 文件名
     */
    public static File getOrCreateFile(String dirPath, String fileName) {
        File dirFile = null;
        File file1 = new File(dirPath);
        // Null comes back only when the folder is missing and mkdirs fails; a failed createNewFile
        // still returns the File object.
        if (!file1.exists() && !file1.mkdirs()) {
            // 目录不存在而且创建失败
        } else {
            dirFile = new File(file1, fileName);
            if (!dirFile.exists()) {
                try {
                    dirFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return dirFile;
    }

    /**
     * 写入文件
     *
     * @param text 文本内容
     * @param file 目标文件
     */
    public static void writeToFile(String text, File file) {
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            // Overwrites any existing content and encodes with the platform default charset; the
            // stream is closed in finally even when the write fails.
            os.write(text.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
