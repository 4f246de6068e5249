/*
 * Routes SDK log output to android.util.Log. The tagless overloads supply the fixed tag FenreroSDK
 * and forward to the tagged overloads. The tagged overloads shorten the tag with truncateTag, ask
 * Log.isLoggable whether that tag and level are enabled, and only then format and write the
 * message. Variants take a plain message, a String.format pattern with arguments, a Throwable, or
 * a pattern plus a Throwable.
 */
package com.fenrero.android.log;

import android.util.Log;

/**
 * Logger used by the SDK.
 *
 */
public class Logger {
	/**
	 * Default tag for the tagless overloads; at ten characters, truncateTag leaves it unchanged.
	 */
	private static final String TAG = "FenreroSDK";

    /**
     * Keeps tags at most 22 characters: a 30-character tag becomes its first 22, and a tag of
     * exactly 23 is also cut to 22. A null tag throws NullPointerException at length(), so every
     * tagged overload needs a non-null tag.
     */
    public static String truncateTag(String aTag) {
        if (aTag.length() >= 23) {
            return aTag.substring(0, 22);
        } else {
            return aTag;
        }
    }

    public static void d(String aMessage) {
        // Passing TAG explicitly selects the two-String overload, which logs aMessage unformatted,
        // so a % in it is written as is.
        Logger.d(TAG, aMessage);
    }

    public static void e(String aMessage) {
        Logger.e(TAG, aMessage);
    }

    public static void i(String aMessage) {
        Logger.i(TAG, aMessage);
    }

    public static void v(String aMessage) {
        Logger.v(TAG, aMessage);
    }

    public static void w(String aMessage) {
        Logger.w(TAG, aMessage);
    }

    /**
     * Tagless formatting has its own names: as d(String, Object...) a call with one String argument
     * would bind to d(tag, message) and log the format as the tag.
     */
    public static void dFormat(String aMessage, Object... aParams) {
        // Resolves to d(String, String, Object...) with aParams passed as the array itself, and
        // the pattern is formatted there.
        Logger.d(TAG, aMessage, aParams);
    }

    public static void eFormat(String aMessage, Object... aParams) {
        Logger.e(TAG, aMessage, aParams);
    }

    public static void iFormat(String aMessage, Object... aParams) {
        Logger.i(TAG, aMessage, aParams);
    }

    public static void vFormat(String aMessage, Object... aParams) {
        Logger.v(TAG, aMessage, aParams);
    }

    public static void wFormat(String aMessage, Object... aParams) {
        Logger.w(TAG, aMessage, aParams);
    }

    /**
     * Forwards to the tagged overload that formats the message with aParams and attaches
     * aThrowable. A call with only a message and a Throwable binds to the two-argument overload
     * below, because Java tries non-varargs overloads first.
     */
    public static void d(String aMessage, Throwable aThrowable, Object... aParams) {
        Logger.d(TAG, aMessage, aThrowable, aParams);
    }

    public static void e(String aMessage, Throwable aThrowable, Object... aParams) {
        Logger.e(TAG, aMessage, aThrowable, aParams);
    }

    public static void i(String aMessage, Throwable aThrowable, Object... aParams) {
        Logger.i(TAG, aMessage, aThrowable, aParams);
    }

    public static void v(String aMessage, Throwable aThrowable, Object... aParams) {
        Logger.v(TAG, aMessage, aThrowable, aParams);
    }

    public static void w(String aMessage, Throwable aThrowable, Object... aParams) {
        Logger.w(TAG, aMessage, aThrowable, aParams);
    }

    public static void d(String aMessage, Throwable aThrowable) {
        Logger.d(TAG, aMessage, aThrowable);
    }

    public static void e(String aMessage, Throwable aThrowable) {
        Logger.e(TAG, aMessage, aThrowable);
    }

    public static void i(String aMessage, Throwable aThrowable) {
        Logger.i(TAG, aMessage, aThrowable);
    }

    public static void v(String aMessage, Throwable aThrowable) {
        Logger.v(TAG, aMessage, aThrowable);
    }

    public static void w(String aMessage, Throwable aThrowable) {
        Logger.w(TAG, aMessage, aThrowable);
    }

    public static void d(String aTag, String aMessage) {
        // Truncation comes before isLoggable, so the check and the write use the same tag.
        aTag = Logger.truncateTag(aTag);
        // The level check comes first, so when debug is disabled for the tag nothing is written.
        if (Log.isLoggable(aTag, Log.DEBUG)) {
            Log.d(aTag, aMessage);
        }
    }

    public static void e(String aTag, String aMessage) {
        aTag = Logger.truncateTag(aTag);
        if (Log.isLoggable(aTag, Log.ERROR)) {
            Log.e(aTag, aMessage);
        }
    }

    public static void i(String aTag, String aMessage) {
        aTag = Logger.truncateTag(aTag);
        if (Log.isLoggable(aTag, Log.INFO)) {
            Log.i(aTag, aMessage);
        }
    }

    public static void v(String aTag, String aMessage) {
        aTag = Logger.truncateTag(aTag);
        if (Log.isLoggable(aTag, Log.VERBOSE)) {
            Log.v(aTag, aMessage);
        }
    }

    public static void w(String aTag, String aMessage) {
        aTag = Logger.truncateTag(aTag);
        if (Log.isLoggable(aTag, Log.WARN)) {
            Log.w(aTag, aMessage);
        }
    }

    public static void d(String aTag, String aMessage, Object... aParams) {
        aTag = Logger.truncateTag(aTag);
        if (Log.isLoggable(aTag, Log.DEBUG)) {
            // String.format runs only after the level check passes, so disabled levels skip the
            // formatting cost. An invalid pattern or a mismatched argument throws an
            // IllegalFormatException from here.
            Log.d(aTag, String.format(aMessage, aParams));
        }
    }

    public static void e(String aTag, String aMessage, Object... aParams) {
        aTag = Logger.truncateTag(aTag);
        if (Log.isLoggable(aTag, Log.ERROR)) {
            Log.e(aTag, String.format(aMessage, aParams));
        }
    }

    public static void i(String aTag, String aMessage, Object... aParams) {
        aTag = Logger.truncateTag(aTag);
        if (Log.isLoggable(aTag, Log.INFO)) {
            Log.i(aTag, String.format(aMessage, aParams));
        }
    }

    public static void v(String aTag, String aMessage, Object... aParams) {
        aTag = Logger.truncateTag(aTag);
        if (Log.isLoggable(aTag, Log.VERBOSE)) {
            Log.v(aTag, String.format(aMessage, aParams));
        }
    }

    public static void w(String aTag, String aMessage, Object... aParams) {
        aTag = Logger.truncateTag(aTag);
        if (Log.isLoggable(aTag, Log.WARN)) {
            Log.w(aTag, String.format(aMessage, aParams));
        }
    }

    public static void d(String aTag, String aMessage, Throwable aThrowable, Object... aParams) {
        aTag = Logger.truncateTag(aTag);
        if (Log.isLoggable(aTag, Log.DEBUG)) {
            // The throwable goes to Log separately from the formatted text, so Log appends its
            // stack trace after the message.
            Log.d(aTag, String.format(aMessage, aParams), aThrowable);
        }
    }

    public static void e(String aTag, String aMessage, Throwable aThrowable, Object... aParams) {
        aTag = Logger.truncateTag(aTag);
        if (Log.isLoggable(aTag, Log.ERROR)) {
            Log.e(aTag, String.format(aMessage, aParams), aThrowable);
        }
    }

    public static void i(String aTag, String aMessage, Throwable aThrowable, Object... aParams) {
        aTag = Logger.truncateTag(aTag);
        if (Log.isLoggable(aTag, Log.INFO)) {
            Log.i(aTag, String.format(aMessage, aParams), aThrowable);
        }
    }

    public static void v(String aTag, String aMessage, Throwable aThrowable, Object... aParams) {
        aTag = Logger.truncateTag(aTag);
        if (Log.isLoggable(aTag, Log.VERBOSE)) {
            Log.v(aTag, String.format(aMessage, aParams), aThrowable);
        }
    }

    public static void w(String aTag, String aMessage, Throwable aThrowable, Object... aParams) {
        aTag = Logger.truncateTag(aTag);
        if (Log.isLoggable(aTag, Log.WARN)) {
            Log.w(aTag, String.format(aMessage, aParams), aThrowable);
        }
    }

    public static void d(String aTag, String aMessage, Throwable aThrowable) {
        aTag = Logger.truncateTag(aTag);
        if (Log.isLoggable(aTag, Log.DEBUG)) {
            // Unlike the overloads with params, this message is not passed through String.format.
            Log.d(aTag, aMessage, aThrowable);
        }
    }

    public static void e(String aTag, String aMessage, Throwable aThrowable) {
        aTag = Logger.truncateTag(aTag);
        // Even errors depend on isLoggable for the truncated tag, so they are dropped when that
        // tag's level is set above ERROR.
        if (Log.isLoggable(aTag, Log.ERROR)) {
            Log.e(aTag, aMessage, aThrowable);
        }
    }

    public static void i(String aTag, String aMessage, Throwable aThrowable) {
        aTag = Logger.truncateTag(aTag);
        if (Log.isLoggable(aTag, Log.INFO)) {
            Log.i(aTag, aMessage, aThrowable);
        }
    }

    public static void v(String aTag, String aMessage, Throwable aThrowable) {
        aTag = Logger.truncateTag(aTag);
        if (Log.isLoggable(aTag, Log.VERBOSE)) {
            Log.v(aTag, aMessage, aThrowable);
        }
    }

    public static void w(String aTag, String aMessage, Throwable aThrowable) {
        aTag = Logger.truncateTag(aTag);
        if (Log.isLoggable(aTag, Log.WARN)) {
            Log.w(aTag, aMessage, aThrowable);
        }
    }
}
