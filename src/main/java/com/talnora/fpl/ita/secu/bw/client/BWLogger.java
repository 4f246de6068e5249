/*
 * A small logger over android.util.Log that fixes its tag at creation, either a class's canonical
 * name or a given string. It forwards each message under that tag at debug, info, warn or error
 * level, optionally with an exception.
 */
package com.talnora.fpl.ita.secu.bw.client;

import android.util.Log;

public class BWLogger {

	private String tag;
	
	private BWLogger(Class<?> c) {
		// getCanonicalName returns null for anonymous and local classes, and then the tag is null.
		this.tag = c.getCanonicalName();
	}
	
	private BWLogger(String name) {
		this.tag = name;
	}
	
	public static BWLogger getLogger(Class<?> c) {
		return new BWLogger(c);
	}
	
	public static BWLogger getLogger(String name) {
		return new BWLogger(name);
	}
	
	public void debug(String message) {
		Log.d(tag, message);
	}

	public void info(String message) {
		Log.i(tag, message);
	}

	public void warn(String message) {
		Log.w(tag, message);
	}

	public void error(String message) {
		Log.e(tag, message);
	}
	
	public void error(String message, Exception e) {
		Log.e(tag, message, e);
	}
}
