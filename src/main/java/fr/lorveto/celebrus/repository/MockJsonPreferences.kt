/*
 * Persists a single mock JSON string in SharedPreferences under one key; apply writes
 * asynchronously, and a missing value reads back as an empty string.
 */
package fr.lorveto.celebrus.repository

import android.content.SharedPreferences

class MockJsonPreferences(private val sharedPreferences : SharedPreferences) {

    fun saveMockJson(mockJson: String) {
        sharedPreferences.edit().putString(PREF_KEY, mockJson).apply()
    }

    fun loadMockJson(): String? {
        return sharedPreferences.getString(PREF_KEY, "")
    }

    companion object {
        private val PREF_KEY = "CELEBRUS_JSON"
    }
}
