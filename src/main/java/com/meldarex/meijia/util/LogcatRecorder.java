/*
 * Copies this process's logcat output into a timestamped text file under AppDirectories.ROOT_DIR.
 * A single instance holds the process id and one reader thread. start launches the thread, which
 * spawns logcat and appends each matching line with a time prefix. stop clears a flag that the
 * thread checks as lines arrive.
 */
package com.meldarex.meijia.util;

import android.content.Context;
import android.os.Environment;

import com.meldarex.meijia.AppDirectories;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class LogcatRecorder {

	private static LogcatRecorder instance = null;

	private LogcatReaderThread thread = null;
	private static String logDir;
	private int pid;

	private LogcatRecorder(Context context) {
		prepareLogDir(context);
		pid = android.os.Process.myPid();
	}

	public void prepareLogDir(Context context) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			logDir = AppDirectories.ROOT_DIR + "LogcatDemo";
		} else {
			logDir = AppDirectories.ROOT_DIR + "LogcatDemo";
		}
		// mkdirs also creates any missing parent folders.
		File file = new File(logDir);
		if (!file.exists()) {
			file.mkdirs();
		}
	}

	public static LogcatRecorder getInstance(Context context) {
		if (instance == null) {
			instance = new LogcatRecorder(context);
		}
		return instance;
	}

	/**
	 * A reader is created only when none exists, so a start after stop, which clears the field,
	 * gets a fresh thread.
	 */
	public void start() {
		if (thread == null) {
			thread = new LogcatReaderThread(String.valueOf(pid), logDir);
		}
		thread.start();
	}

	public void stop() {
		if (thread != null) {
			// stopReading only sets a flag. The logcat process is destroyed once the loop sees
			// that flag, after the next line arrives or the stream ends.
			thread.stopReading();
			thread = null;
		}
	}

	private class LogcatReaderThread extends Thread {

		private Process process;
		private BufferedReader reader = null;
		private boolean running = true;
		String command = null;
		private FileOutputStream writer = null;
		private String pid;

		public LogcatReaderThread(String pid, String logDir) {

			this.pid = pid;

			try {
				// If the file cannot be opened, writer stays null and lines are read but not
				// saved.
				writer = new FileOutputStream((new File(logDir,
						"locatDemo-" + TimeUtils.formatNow(TimeUtils.fileNameFormat) + ".txt")));
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}

			// run() uses the value from the second assignment below.
			command = "logcat *:e *:w | grep \"(" + this.pid + ")\"";// show
																		// Fatal,
																		// Error,
																		// Warn
			command = "logcat *:e *:i | grep \"(" + this.pid + ")\"";// show
																		// Fatal,
																		// Error,
																		// Info
		}

		public void stopReading() {
			running = false;
		}

		@Override
		public void run() {
			try {
				process = Runtime.getRuntime().exec(command);
				reader = new BufferedReader(new InputStreamReader(
						process.getInputStream()), 1024);
				String line = null;

				while (running && (line = reader.readLine()) != null) {
					if (!running) {
						break;
					}
					if (line.length() == 0) {
						continue;
					}

					// The pid match is a plain substring test on the whole line.
					if (writer != null && line.contains(pid)) {

						writer.write((TimeUtils.formatNow(TimeUtils.dateTimeFormat) + "  " + line + "\n")
								.getBytes());

					}
				}

			} catch (IOException e) {
				e.printStackTrace();
			} finally {

				// The logcat process is ended and both streams are closed whether the loop stopped
				// by flag, at end of stream, or by an IOException.
				if (process != null) {
					process.destroy();
					process = null;
				}

				if (reader != null) {
					try {
						reader.close();
						reader = null;
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				if (writer != null) {
					try {
						writer.close();

					} catch (IOException e) {
						e.printStackTrace();
					}
					writer = null;
				}
			}
		}
	}
}
