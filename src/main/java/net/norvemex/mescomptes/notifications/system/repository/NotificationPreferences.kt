/*
 * Reads and writes one boolean flag in the given SharedPreferences, and it reads as false when
 * unset; writes go through apply, so they are saved to disk asynchronously.
 */
package net.norvemex.mescomptes.notifications.system.repository

import android.content.SharedPreferences

class NotificationPreferences(private val sharedPreferences: SharedPreferences) {

    var notificationEnabled: Boolean
        get() {
            return sharedPreferences.getBoolean(NOTIFICATION_ENABLED, false)
        }
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(NOTIFICATION_ENABLED, value)
            editor.apply()
        }


    companion object {
        private const val NOTIFICATION_ENABLED = "NOTIFICATION_ENABLED"
    }
}
