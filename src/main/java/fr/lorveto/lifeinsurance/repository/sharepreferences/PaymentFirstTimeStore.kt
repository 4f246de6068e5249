/*
 * Keeps a per-identifier flag in SharedPreferences that reads true until marked done.
 */
package fr.lorveto.lifeinsurance.repository.sharepreferences

import android.content.SharedPreferences

class PaymentFirstTimeStore(private val sharedPreferences: SharedPreferences) {
    fun isFirstTime(identifier: String) =
            sharedPreferences.getBoolean(KEY_PREFIX + identifier, true)

    fun markFirstTimeDone(identifier: String) {
        with(sharedPreferences.edit()) {
            // The key is the fixed prefix plus the identifier, and apply() writes asynchronously.
            putBoolean(KEY_PREFIX + identifier, false)
            apply()
        }
    }

    companion object {
        private const val KEY_PREFIX = "paymentFirstTime"
    }
}
