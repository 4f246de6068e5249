/*
 * Reads and writes string, int and boolean values in the private sdk_shared_preference file of the
 * application context. Each call builds the SharedPreferences again through getPreference and
 * wraps it in EasySharedPrefs through the easySharedPrefs getter. The getters and setters are
 * synchronized on this object. A null key makes a getter return an empty string, 0 or false
 * without touching storage.
 */
package com.melretix.service.persistence

import android.content.Context
import android.content.SharedPreferences

import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder
import com.melretix.core.utilities.EasySharedPrefs

import kotlin.jvm.JvmStatic
import kotlin.jvm.Synchronized

object SharedPreferenceUtils {
    /**
     * app shared preference name.
     */
    private const val APP_SHARED_PREFS = "sdk_shared_preference"

    /**
     * Loads a string preference.
     */
    @Synchronized
    @JvmStatic
    fun getPref(id: String?): String {
        if (id == null) return ""
        return easySharedPrefs.getStringPreference(id)
    }

    /**
     * Stores a string preference.
     */
    @Synchronized
    @JvmStatic
    fun setPref(id: String, valStr: String) {
        easySharedPrefs.setStringPreference(id, valStr)
    }

    /**
     * Loads an int preference.
     */
    @Synchronized
    @JvmStatic
    fun getIntPref(id: String?): Int {
        // Example: getIntPref(null) returns 0 without reading the file.
        return if (id == null) 0 else easySharedPrefs.getIntPreference(id)
    }

    /**
     * Stores an int preference.
     */
    @Synchronized
    @JvmStatic
    fun setIntPref(id: String, `val`: Int) {
        easySharedPrefs.setIntPreference(id, `val`)
    }

    /**
     * Loads a boolean preference.
     */
    @Synchronized
    @JvmStatic
    fun getBooleanPref(id: String?): Boolean {
        return if (id == null) false else easySharedPrefs.getBooleanPreference(id)
    }

    /**
     * Stores a boolean preference.
     */
    @Synchronized
    @JvmStatic
    fun setBooleanPref(id: String, value: Boolean) {
        easySharedPrefs.setBooleanPreference(id, value)
    }

    /**
     * Returns application shared preference.
     */
    @JvmStatic
    fun getPreference(): SharedPreferences {
        val context = ApplicationContextHolder.getInstance().getApplicationContext()
        // MODE_PRIVATE limits the file to this app, and every reader must use this same name.
        return context.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE)
    }

    /**
     * EasySharedPrefs wrapping the application shared preference.
     */
    val easySharedPrefs: EasySharedPrefs
        get() {
            // Nothing is cached; each access fetches the preferences and wraps them again.
            val sharedPreferences = getPreference()
            return EasySharedPrefs.wrap(sharedPreferences)
        }
}
