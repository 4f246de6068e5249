/*
 * Static facade over log levels: each two-argument method forwards to its three-argument form with
 * a null throwable, and that form asks LogLoader for an IBLog on every call, writing there if one
 * is set and to android.util.Log otherwise.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.utils;

import android.util.Log;

import com.jallanix.ssc.imb.sf.shell.sdk.log.IBLog;
import com.jallanix.ssc.imb.sf.shell.sdk.log.LogLoader;

/**
 * Shell debug log: writes through the IBLog set in LogLoader, else to logcat.
 */
public final class BLog {

	private BLog() {
	}

	/**
	 * Looked up per call and not cached, so an IBLog set later is used from the next log line on.
	 */
	private static IBLog impl() {
		return LogLoader.getInstance().getBLog();
	}

	public static void d(String tag, String message) {
		d(tag, message, null);
	}

	public static void d(String tag, String message, Throwable throwable) {
		IBLog log = impl();
		if (log != null) {
			log.d(tag, message, throwable);
		} else {
			// String.valueOf turns a null message into the text "null" for logcat; the IBLog
			// branch gets the message as given.
			Log.d(tag, String.valueOf(message), throwable);
		}
	}

	public static void i(String tag, String message) {
		i(tag, message, null);
	}

	public static void i(String tag, String message, Throwable throwable) {
		IBLog log = impl();
		if (log != null) {
			log.i(tag, message, throwable);
		} else {
			Log.i(tag, String.valueOf(message), throwable);
		}
	}

	public static void w(String tag, String message) {
		w(tag, message, null);
	}

	public static void w(String tag, String message, Throwable throwable) {
		IBLog log = impl();
		if (log != null) {
			log.w(tag, message, throwable);
		} else {
			Log.w(tag, String.valueOf(message), throwable);
		}
	}

	public static void e(String tag, String message) {
		e(tag, message, null);
	}

	public static void e(String tag, String message, Throwable throwable) {
		IBLog log = impl();
		if (log != null) {
			log.e(tag, message, throwable);
		} else {
			Log.e(tag, String.valueOf(message), throwable);
		}
	}
}
