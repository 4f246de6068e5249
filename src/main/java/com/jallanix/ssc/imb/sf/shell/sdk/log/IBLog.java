package com.jallanix.ssc.imb.sf.shell.sdk.log;

/**
 * Debug log implementation that BLog writes through once it is set in LogLoader.
 */
public interface IBLog extends ILog {

	void d(String tag, String message, Throwable throwable);

	void i(String tag, String message, Throwable throwable);

	void w(String tag, String message, Throwable throwable);

	void e(String tag, String message, Throwable throwable);
}
