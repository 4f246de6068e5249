package com.jallanix.ssc.imb.sf.shell.sdk.utils;

/**
 * Predefined event names of log message for Event Log.
 * 
 * 
 */
public class EventNameConstants {
	public static final String EVENT_LOG = "v1.event.EventLog";
	public static final String FUNCTIONAL_LOG = "v1.event.FunctionalLog";
	public static final String LOG_ACTIVITY = "v1.event.Log";
	public static final String EVENT_FINISH = "v1.event.finish";
	public static final String EVENT_BACKPRESSED = "v1.event.backpressed";
	public static final String EVENT_DACLEVEL_UPGRADE = "v1.event.dac_level.upgrade";
	public static final String EVENT_ERROR = "v1.event.error";
	public static final String EVENT_SHOW_PROGRESS_DIALOG= "v1.event.shell.start.progressDialog";
	public static final String EVENT_REMOVE_PROGRESS_DIALOG= "v1.event.shell.stop.progressDialog";
	/**
	 * Fired when OK is clicked on the module not available message
	 */
	public static final String EVENT_MODULENOTAVAILABLE_OKCLICKED = "v1.event.modulenotavailable.okclicked";

	/**
	 * Fired when a session is started
	 */
	public static final String EVENT_SESSION_STARTED = "v1.session.started";

	/**
	 * Fired when a session is stopped
	 */
	public static final String EVENT_SESSION_STOPPED = "v1.session.stopped";
	/**
	 * Fired when session is stopped in UI layer
	 */
	public static final String EVENT_UITIMEOUT = "v1.event.shell.uitimeout";

}
