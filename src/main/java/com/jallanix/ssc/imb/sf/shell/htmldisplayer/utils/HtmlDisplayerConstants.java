package com.jallanix.ssc.imb.sf.shell.htmldisplayer.utils;

/**
 * This class contains htmlDisplayerActivity constants.
 * 
 *
 */
public final class HtmlDisplayerConstants {

	/**************** SCHEMES ****************/

	/**
	 * File scheme.
	 */
	public static final String LOCAL_FILE_URL = "file://";

	/**
	 * HTTPS scheme.
	 */
	public static final String HTTPS_URL = "https";

	/**
	 * HTTP scheme.
	 */
	public static final String HTTP_URL = "http";

	/**************** PERFORMANCE & TIMEOUT ****************/

	/**
	 * Connection timeout.
	 */
	public static final int CONNECTION_TIMEOUT = 45;

	/**
	 * Thread timeout.
	 */
	public static final int THREAD_TIMEOUT = 1000;

	/**
	 * Timeout for loading webView.
	 */
	public static final int TIME_LOAD_WEB_VIEW = 1000000;

	/**************** PARAMETERS KEYS INTENT ****************/

	/**
	 * Defines pop enter animation.
	 */
	public static final String POP_ENTER = "popEnter";

	/**
	 * Defines pop exit animation.
	 */
	public static final String POP_EXIT = "popExit";

	/**
	 * Defines url to load.
	 */
	public static final String URL = "URL";

	/**
	 * Defines hardware acceleration parameter.
	 */
	public static final String HARDWARE_ACCELERATED = "hardwareAccelerated";
    
    /**
     * Key to know if zoom features is enabled or not on HTML. 
     * true for enabling zoom features else false.
     * Default is : false.
     */
    public static final String ZOOM_FEATURE = "zoomEnabled";

    /**************** TAGS ****************/

	/**
	 * performance log tag.
	 */
	public static final String TAG_PERFORMANCE_LOG = "HTML DISPLAYER PERFORMANCE LOG";

}
