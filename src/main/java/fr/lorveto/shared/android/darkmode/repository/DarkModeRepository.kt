/*
 * Reads the saved dark-mode choice, stored as a DarkMode name under one SharedPreferences key, and
 * converts it back to DarkMode.
 */
package fr.lorveto.shared.android.darkmode.repository

import android.content.SharedPreferences

class DarkModeRepository(private val sharedPreferences: SharedPreferences) {

    fun getDarkMode(): DarkMode {
        // A missing key yields FOLLOW_SYSTEM's name.
        val darkMode = sharedPreferences.getString(DARK_MODE_KEY, DarkMode.FOLLOW_SYSTEM.name)
        return parseDarkMode(darkMode)
    }

    /**
     * Null or any unmatched string, such as a lowercase name, falls back to FOLLOW_SYSTEM.
     */
    fun parseDarkMode(darkMode: String?): DarkMode {
        return when (darkMode) {
            DarkMode.DARK.name -> DarkMode.DARK
            DarkMode.LIGHT.name -> DarkMode.LIGHT
            else -> DarkMode.FOLLOW_SYSTEM
        }
    }

    companion object {
        private const val DARK_MODE_KEY = "CURRENT_DARK_MODE"
    }
}
