// Stand-in for the Accengage (A4S) SDK's logger, an SDK the registry does not serve.
package com.ad4screen.sdk;

/**
 * Writes the SDK's messages to logcat under the tag A4S.
 */
public final class Log {

    private static final String TAG = "A4S";

    private Log() {
    }

    public static void debug(String message) {
        android.util.Log.d(TAG, message);
    }

    public static void info(String message) {
        android.util.Log.i(TAG, message);
    }

    public static void warn(String message) {
        android.util.Log.w(TAG, message);
    }

    public static void error(String message) {
        android.util.Log.e(TAG, message);
    }
}
