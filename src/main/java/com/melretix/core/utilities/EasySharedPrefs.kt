/*
 * Wraps a SharedPreferences store with typed getters, which return a fixed default for a missing
 * key (false, 0, 0f, empty string, empty set), and typed setters, which write one key per edit
 * block. Instances come only from the companion. getDefault builds one wrapper on the app-private
 * store named DEFAULT_SHARED_PREFS_NAME, caches it and hands it back on every later call. wrap
 * builds a new wrapper on every call. Each accessor is synchronized on its wrapper, so two
 * wrappers over the same store do not share a lock.
 */
package com.melretix.core.utilities

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Easy to use wrapper around the [SharedPreferences] API providing a guided interface.
 *
 * Use the [getDefault] factory method to get the default instance of this class, which is backed
 * by [Context.getSharedPreferences] and the name [DEFAULT_SHARED_PREFS_NAME].
 * For custom SharedPreferences instances use the [wrap] factory instead.
 */
class EasySharedPrefs private constructor(val sharedPrefs: SharedPreferences) {

    /**
     * A key stored under a different type makes the platform getter throw ClassCastException
     * instead of returning the default.
     */
    @Synchronized
    fun getBooleanPreference(id: String): Boolean {
        return sharedPrefs.getBoolean(id, false)
    }

    @Synchronized
    fun getFloatPreference(id: String): Float {
        return sharedPrefs.getFloat(id, 0f)
    }

    @Synchronized
    fun getIntPreference(id: String): Int {
        return sharedPrefs.getInt(id, 0)
    }

    @Synchronized
    fun getLongPreference(id: String): Long {
        return sharedPrefs.getLong(id, 0)
    }

    @Synchronized
    fun getStringPreference(id: String): String {
        // The !! holds because the default passed in is the non-null empty string, which comes
        // back when the key is missing.
        return sharedPrefs.getString(id, "")!!
    }

    @Synchronized
    fun getStringSetPreference(id: String): Set<String> {
        // The returned set comes straight from the store, and a missing key yields an empty set.
        return sharedPrefs.getStringSet(id, emptySet())!!
    }

    @Synchronized
    fun setBooleanPreference(id: String, value: Boolean) {
        // The edit helper's default commit = false calls apply, so the value is visible to readers
        // at once while the disk write runs in the background without reporting failure.
        sharedPrefs.edit {
            putBoolean(id, value)
        }
    }

    @Synchronized
    fun setFloatPreference(id: String, value: Float) {
        sharedPrefs.edit {
            putFloat(id, value)
        }
    }

    @Synchronized
    fun setIntPreference(id: String, value: Int) {
        sharedPrefs.edit {
            putInt(id, value)
        }
    }

    @Synchronized
    fun setLongPreference(id: String, value: Long) {
        sharedPrefs.edit {
            putLong(id, value)
        }
    }

    @Synchronized
    fun setStringPreference(id: String, value: String) {
        sharedPrefs.edit {
            putString(id, value)
        }
    }

    @Synchronized
    fun setStringSetPreference(id: String, value: Set<String>) {
        sharedPrefs.edit {
            putStringSet(id, value)
        }
    }

    companion object {
        const val DEFAULT_SHARED_PREFS_NAME = "cbCoreDefaultSharedPrefs"

        private var defaultInstance: EasySharedPrefs? = null

        /**
         * Returns a [EasySharedPrefs] instance
         */
        @JvmStatic
        @Synchronized
        fun getDefault(context: Context): EasySharedPrefs {
            // The application context is used so the cached wrapper keeps no Activity alive. Only
            // the first call's context matters, and later calls return the cached instance.
            return defaultInstance ?: EasySharedPrefs(
                context.applicationContext
                    .getSharedPreferences(
                        DEFAULT_SHARED_PREFS_NAME,
                        Context.MODE_PRIVATE
                    )
            ).also { defaultInstance = it }
        }

        /**
         * Wraps a SharedPreferences instance.
         */
        @JvmStatic
        fun wrap(sharedPrefs: SharedPreferences): EasySharedPrefs {
            // Not cached, so wrapping the same store twice gives two wrappers with separate locks.
            return EasySharedPrefs(sharedPrefs)
        }
    }
}
