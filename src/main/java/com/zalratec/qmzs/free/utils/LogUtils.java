/*
 * Static logger that sends messages to Android's Log under a default or given tag, prefixing each
 * with the calling thread, source file and line. It can also append entries to one file per day.
 * The warn, error, debug, info and verbose overloads drop null messages and pass the rest to
 * printLog, which filters by logLevel. init must run before file writing or deleteOldLogs, because
 * it sets the log directory, named after the package under external storage, and the file prefix.
 */
package com.zalratec.qmzs.free.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.zalratec.qmzs.free.LekuApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Log interface for management in the code.
 */
public class LogUtils {

	private static String defaultTag = "IReader";
	/**
	 * 'v' lets every level through at its own priority.
	 */
	private static char logLevel = 'v'; // Log Level: 'e', 'w', 'd', 'v'

	// 保存Log天数
	private static int keepDays = 7;
	// 主目录
	private static String logDirectory;
	// log文件名前缀
	private static String logFilePrefix;

	/**
	 * When false, neither logcat nor file output happens.
	 */
	private static Boolean enabled = true;		// Log API is enabled.
	/**
	 * While this is false, printLog never calls writeToFile.
	 */
	private static Boolean writeToFile = false;	// Log write to file.

	private final static SimpleDateFormat dateTimeFormat
		= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	/**
	 * Gives the day part of file names, the prefix followed by yyyy-MM-dd, so each calendar day
	 * has its own file.
	 */
	private final static SimpleDateFormat dateFormat
		= new SimpleDateFormat("yyyy-MM-dd");

	// ----------------------------------------
	// Initialization Methods
	// ----------------------------------------

	/**
	 * Initialization of Log interface.
	 */
	public static void init(Context context) {
		// 设置主目录
		logDirectory = Environment.getExternalStorageDirectory().getPath() + File.separator + LekuApplication.getAppContext().getPackageName();

		logFilePrefix = "Log";
	}

	public static void warn(Object message) {
		warn(defaultTag, message);
	}

	public static void warn(String tag, Object message) {
		warn(tag, message, null);
	}

	public static void warn(String tag, Object message, Throwable e) {
		if (message == null) return;

		printLog(tag, message.toString(), e, 'w');
	}

	public static void error(Object message) {
		error(defaultTag, message);
	}
	
	public static void error(String tag, Object message) {
		error(tag, message, null);
	}
	
	public static void error(String tag, Object message, Throwable e) {
		if (message == null) return;
		
		printLog(tag, message.toString(), e, 'e');
	}

	public static void debug(Object message) {
		debug(defaultTag, message);
	}
	
	public static void debug(String tag, Object message) {
		debug(tag, message, null);
	}
	
	public static void debug(String tag, Object message, Throwable e) {
		if (message == null) return;
		
		printLog(tag, message.toString(), e, 'd');
	}

	public static void info(Object message) {
		info(defaultTag, message);
	}
	
	public static void info(String tag, Object message) {
		info(tag, message, null);
	}
	
	public static void info(String tag, Object message, Throwable e) {
		if (message == null) return;
		
		printLog(tag, message.toString(), e, 'i');
	}

	public static void verbose(Object message) {
		verbose(defaultTag, message);
	}

	public static void verbose(String tag, Object message) {
		verbose(tag, message, null);
	}

	public static void verbose(String tag, Object message, Throwable e) {
		if (message == null) return;

		printLog(tag, message.toString(), e, 'v');
	}

	// 输出日志
	private static void printLog(String tag, String msg, Throwable tr, char level) {
		if (tag == null || msg == null) return;
		
		if (enabled) {
			// Levels are checked in order, and 'i' passes when logLevel is 'd' or 'v'. Any case
			// left over, including a level that logLevel does not allow, goes to Log.v.
			if ('e' == level && ('e' == logLevel || 'v' == logLevel) ) {
				Log.e(tag, formatMessage(msg), tr);
			} else if ('w' == level && ('w' == logLevel || 'v' == logLevel) ) {
				Log.w(tag, formatMessage(msg), tr);
			} else if ('d' == level && ('d' == logLevel || 'v' == logLevel) ) {
				Log.d(tag, formatMessage(msg), tr);
			} else if ('i' == level && ('d' == logLevel || 'v' == logLevel) ) {
				Log.i(tag, formatMessage(msg), tr);
			} else {
				Log.v(tag, formatMessage(msg), tr);
			}
			
			if (writeToFile) {
				// The file text gets the stack trace on a new line after the message, while the
				// logcat text gets the caller prefix instead.
				String text = msg + (tr == null ? "" : '\n' + Log.getStackTraceString(tr));
				writeToFile(String.valueOf(level), tag, text);
			}
		}
	}
	
	// 获取Log信息的调用者信息
	private static String getCallerInfo() {

		// The trace begins with frames from Thread and from this class. The loop skips those and
		// native frames and formats the first outside caller, as in [main(1):
		// MainActivity.java:42].
		StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
		if (stacks == null) {
			return null;
		}

		for (StackTraceElement stack : stacks) {
			// 跳过native方法、Thread类和LogUtils自身，第一个剩下的才是调用者。
			if (stack.isNativeMethod()
					|| stack.getClassName().equals(
							Thread.class.getName())
					|| stack.getFileName().equals("LogUtils.java")) {

				continue;
			}

			return "[" + Thread.currentThread().getName() + "("
					+ Thread.currentThread().getId() + "): "
					+ stack.getFileName() + ":" + stack.getLineNumber() + "]";
		}
		// Reached when every frame is skipped, so formatMessage leaves the message without a
		// prefix.
		return null;
	}

	// 格式化文本信息
	private static String formatMessage(String message) {
		String caller = getCallerInfo();
		return (caller != null) ? (caller + " - " + message) : message;
	}

	/**
	 * 写入文件
	 * @param type
	 * @param tag
	 * @param text
	 */
	private static synchronized void writeToFile(String type, String tag, String text) {
		// One Date feeds both the file name and the timestamp, so an entry always lands in the
		// file of the day it is stamped with.
		Date now = new Date();
		String day = dateFormat.format(now);
		String curDateTime = dateTimeFormat.format(now);

		text = curDateTime + ":" + type + ":" + tag + ":" + text;

		File file = null;
		FileWriter fileWriter = null;
		BufferedWriter bufWriter = null;
		try {
			File dir = new File(logDirectory);
			// mkdirs also creates any missing parent folders.
			if (!dir.exists()) dir.mkdirs();

			// new log file every day
			file = new File(logDirectory, logFilePrefix + day);
			// Append mode keeps earlier entries in the day's file.
			fileWriter = new FileWriter(file, true);
			bufWriter = new BufferedWriter(fileWriter);
			bufWriter.write(text);
			bufWriter.newLine();
			// Closing the BufferedWriter flushes the line to the file.
			bufWriter.close();
			fileWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除 keepDays 天前那一天的 LOG
	 */
	public static void deleteOldLogs() {
		// delete log created before some days.
		String day = dateFormat.format(getDateDaysAgo());

		// Only the one file dated exactly keepDays ago is removed; files from earlier days stay.
		File f = new File(logDirectory, logFilePrefix + day);
		if (f.exists()) {
			f.delete();
		}
	}

	/**
	 * 前几天的时间
	 *
	 * @return
	 */
	private static Date getDateDaysAgo() {

		Date dt = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(dt);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// The lenient Calendar rolls out-of-range days back into the previous month: on day 3, 3 -
		// 7 = -4 becomes the date one week earlier.
		calendar.set(Calendar.DAY_OF_MONTH, day - keepDays);

		return calendar.getTime();
	}
}
