/*
 * Integer codes naming the startup and runtime stages that log entries can be tagged with. The
 * values have gaps (3–5, 7 and 10 are absent), so they cannot be walked as a dense range or used
 * as array indices.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.log;

public class LoggingTask {

	public static final int CHECKING_PRE_LAUNCH_CONDITIONS = 1;
	public static final int INITIALIZING_ENE = 2;
	public static final int PARSING_JSON_MODEL = 6;
	public static final int STARTING_INTIAL_ENTRY_POINT = 8;
	public static final int MODULE_TO_MODULE_COMMUNICATION = 9;
	public static final int CONFIGURING_APPLICATION = 11;
	public static final int IO_CONFIG_FILE_READ = 12;
	public static final int LOADING_MAPPING = 13;
	public static final int SERIALIZATION = 14;
	public static final int DE_SERIALIZATION = 15;
	public static final int ENE_ONEVENT_MAIN_THREAD = 16;
	public static final int NC_NAVIGATE = 17;
	public static final int LOADING_WEBVIEW = 18;
	public static final int LOADING_HTML_IN_WEBVIEW = 19;

}
