/*
 * Static constants shared by the shell SDK: two- and three-letter language codes, network defaults
 * and ports, MIME types and URI prefixes, keys, sizes and progress values.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.utils;

import android.os.Environment;

/**
 *
 * <h1>SDKConstants</h1>
 * 
 * This class holds all the constants used in the Shell.
 */
@SuppressWarnings("javadoc")
public final class SDKConstants {

    /* serialized Configuration key */
    public static final String PREF_SERIALIZED_CONFIGURATION = "bnp_shell_configuration";
  
    /* supported language */
    public static final String LANGUAGE_ENGLISH = "en";
    public static final String LANGUAGE_FRENCH = "fr";
    public static final String LANGUAGE_DUTCH = "nl";
    public static final String LANGUAGE_GERMAN = "de";
    /**
     * Three-letter forms of the four languages above, in the same order, for example eng for en.
     */
    public static final String LANGUAGE3LETTER_ENGLISH = "eng";
    public static final String LANGUAGE3LETTER_FRENCH = "fra";
    public static final String LANGUAGE3LETTER_DUTCH = "nld";
    public static final String LANGUAGE3LETTER_GERMAN = "deu";
    /**
     * 8 * 1024 * 1024 = 8,388,608 bytes; the product fits in int before it is widened to long.
     */
    public static final long MAX_APP_SIZECACHE =  8 * 1024 * 1024;
    
    /* default timeouts */
	public static final int DEFAULT_SOCKET_TIMEOUT = 10000;
	public static final int DEFAULT_CONNECTION_TIMEOUT = 10000;
	public static final boolean DEFAULT_KEEP_ALIVE_SESSION_ACTIVE = false;
	
	/**
	 * Path of the cached profile picture
	 */
	public static final String PROFILE_PHOTO_SAVING_PATH = android.os.Environment
			.getExternalStorageDirectory().getAbsolutePath();

	public static final String DISABLED = "disabled";

	/* SDK Constants */
	public static final String SHELL_VERSION = "3.2.15.2";
	
	@Deprecated
	public static final String STR_SESSIONTO = "Session timed out";
	
    /**
     * The backslash escapes the pipe for regex use such as String.split; a bare pipe would act as
     * alternation and split between every character.
     */
    @Deprecated
    public static final String STR_PIPE = "\\|";

    public static final String IMAGESTAR = "image/*";
    public static final String IMAGESHLASH = "image/";
	public static final String IMAGE_DOT = "image.";
	public static final String SOCIAL_SHARING_DOWNLOADS = "/socialsharing-downloads";
	
	public static final int SIZE_1MB = 1024 * 1024;
	
	public static final String AXES = "axes";

	/**
	 * Percent-encoded form of the pipe character, 0x7C.
	 */
	public static final String STR_PIPE_ASCII = "%7C";
	public static final String STR_ZERO = "0";
	public static final String WWW = "www/";
	public static final String FILE = "file://";
	public static final String TEXT_HTML = "text/html";
	/**
	 * Joined with a MIME type and BASE64 to build a data URI, for example data:text/plain;base64,
	 * followed by the payload.
	 */
	public static final String DATA = "data:";
	public static final String BASE64 = ";base64,";
	public static final String PLAIN_TEXT = "text/plain";
	public static final String NEWLINE = "\n";
	public static final int HTTP_PORT = 80;
	public static final int HTTPS_PORT = 443;
	public static final String HTTP = "http";
	public static final String HTTPS = "https";
	public static final String UTF8 = "utf8";
	public static final String ERROR = "Error";
	public static final String OK = "OK";
	public static final String ERRORCODE_SUCCESS = "0";
	public static final String ERROR_MESSAGE = "errorMessage";
	/**
	 * Typed CharSequence, so it suits String.contains or replace but must be converted where a
	 * String is required.
	 */
	public static final CharSequence STR_CLASS = "class";
	public static final String UTF_8 = "UTF-8";

	/* Session Key */
	public static final String IS_FIRST_START = "isFirstStart";

	public static final int DEFAULT_MEMORY_NEEDED = 1;

	/* print progress variable*/
	public static final int DELAYDURATION = 1000;
	public static final int HUNDRED = 100;
	public static final int PROGRESSCOMPLETE = 100;
	/**
	 * Typed Object, so it works with equals but needs a cast before it can be used as a String.
	 */
	public static final Object STR_ENABLED = "enabled";
	public static final String NULL = "null";

   
}
