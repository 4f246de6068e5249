/*
 * Static string, boolean and int accessors over the SharedPreferences object from the storage
 * manager, which ManagerFactory supplies when the class loads. Every read and write goes through
 * storageManager.getSharedPrefs(). Writes use commit(), which stores the value synchronously
 * before returning. Missing keys read as "", false or 0. Most accessors are synchronized on the
 * class; getPreference and isFirstTime are not.
 */
package com.melretix.cci.tx.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jallanix.ssc.imb.sf.shell.sdk.manager.ManagerFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.storage.IStorageManager;
import com.brataza.cci.tx.service.logger.Logger;

public class TxSharedPreferencUtils {

    /**
     * Resolved once during class initialization and shared by every method.
     */
    public static IStorageManager storageManager = ManagerFactory.getInstance().getStorageManager();
    public static final String IS_FIRST_TIME = "starting_first_time";
    public static final String TAG = "SharedPreferencUtils";

    public static synchronized String getPref(Context context, String key) {

        SharedPreferences sharedPreferences = storageManager.getSharedPrefs();
        return sharedPreferences.getString(key, "");
    }

    public static SharedPreferences getPreference(){
        return storageManager.getSharedPrefs();
    }

    public static synchronized void setPref(Context context, String key, String value) {
        SharedPreferences.Editor edit = storageManager.getSharedPrefs().edit();
        edit.putString(key, value);
        edit.commit();
    }
    public static synchronized boolean getBooleanPref(Context context, String key) {
        return storageManager.getSharedPrefs().getBoolean(key, false);
    }

    public static synchronized int getIntPref(Context context, String key) {
        return storageManager.getSharedPrefs().getInt(key, 0);
    }

    public static synchronized void setBooleanPref(Context context, String key,
            boolean value) {
        SharedPreferences.Editor edit = storageManager.getSharedPrefs().edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public static synchronized void setIntPref(Context context, String key,
            int value) {
        SharedPreferences.Editor edit = storageManager.getSharedPrefs().edit();
        edit.putInt(key, value);
        edit.commit();
    }

    /**
     * Returns true only on the first call against the stored preferences. The flag defaults to
     * true when absent and is stored as false straight away, so later calls return false.
     */
    public static boolean isFirstTime(Context context) {
        SharedPreferences preferences = storageManager.getSharedPrefs();
        boolean firstTime = preferences.getBoolean(IS_FIRST_TIME, true);
        Logger.d(TAG, "Starting for first time : " + firstTime);
        if (firstTime) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(IS_FIRST_TIME, false);
            editor.commit();
        }
        return firstTime;
    }
    /**
     * A boxed Boolean argument selects this overload instead of the primitive one.
     */
    public static synchronized void setBooleanPref(Context context, String key,
            Boolean value) {
        SharedPreferences.Editor edit = storageManager.getSharedPrefs().edit();
        // Unboxing a null Boolean throws NullPointerException.
        edit.putBoolean(key, value.booleanValue());
        edit.commit();
    }
}
