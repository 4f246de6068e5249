/*
 * Static front end over android.util.Log that prefixes each tag with "CCI " and, for d, i and e,
 * also appends the entry to the LogData buffer; v and w go only to Logcat. A single static LOG
 * flag, changed through setLOG, turns all of it off.
 */
package com.brataza.cci.tx.service.logger;

import android.annotation.SuppressLint;
import android.util.Log;

/**
 * All LOG should be passed Via This Class
 */
@SuppressLint("LogNotTimber")
public class Logger {
    public static boolean LOG = true;

    public static boolean isLOG() {
        return LOG;
    }

    public static void setLOG(boolean val) {
        LOG = val;
    }

    public static void v(String TAG, String mesage) {
        if (LOG) {
            Log.v("CCI " + TAG, mesage);
        }
    }

    public static void d(String TAG, String message) {
        if (LOG && null != message) {
            // A message longer than 4000 characters is cut into 3999-character pieces by
            // recursion: 9000 characters give 3999, then 3999 and 1002. Exactly 4000 stays whole,
            // and a null message is dropped without output, which only this overload checks.
            if (message.length() > 4000) {
                String subString = message.substring(0, 3999);
                Log.d("CCI " + TAG, subString);
                // Every recursion level adds only its own piece to LogData, so the
                // 9000-character example is stored once, in three pieces.
                LogData.getInstance().addLog(TAG, subString);
                d(TAG, message.substring(3999, message.length()));
            } else {
                Log.d("CCI " + TAG, message);
                LogData.getInstance().addLog(TAG, message);
            }
        }
    }

    /**
     * Logs under the bare "CCI" tag and stores the entry in LogData with an empty tag, so only the
     * text appears there.
     */
    public static void d(String TAG) {
        if (LOG) {
            Log.d("CCI", TAG);
            LogData.getInstance().addLog("", TAG);

        }

    }

    public static void i(String TAG, String mesage) {
        if (LOG) {
            Log.i("CCI "+ TAG, mesage);
            LogData.getInstance().addLog(TAG, mesage);
        }
    }

    public static void e(String TAG, String mesage) {
        if (LOG) {
            Log.e("CCI "+ TAG, mesage);
            LogData.getInstance().addLog(TAG, mesage);
        }
    }

    /**
     * The throwable reaches Logcat with its stack trace, but LogData records only the tag and
     * message.
     */
    public static void e(String TAG, String mesage, Throwable e) {
        if (LOG) {
            Log.e("CCI "+ TAG, mesage, e);
            LogData.getInstance().addLog(TAG, mesage);
        }
    }

    public static void w(String TAG, String mesage) {
        if (LOG) {
            Log.w("CCI "+ TAG, mesage);
        }
    }

    public static void w(String TAG, String mesage, Throwable e) {
        if (LOG) {
            Log.w("CCI "+ TAG, mesage, e);
        }
    }
}
