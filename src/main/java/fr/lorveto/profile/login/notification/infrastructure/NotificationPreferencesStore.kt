/*
 * Stores one boolean in SharedPreferences recording that notifications were disabled, and
 * implements setting, reading and resetting that flag.
 */
package fr.lorveto.profile.login.notification.infrastructure

import android.content.SharedPreferences
import fr.lorveto.profile.core.profilenotification.ProfileNotificationDisabledRepository

class NotificationPreferencesStore internal constructor(
    private val sharedPreferences: SharedPreferences
) : ProfileNotificationDisabledRepository {

    companion object {

        private const val NOTIFICATION_DISABLED_LAST_SESSION_KEY = "NOTIFICATION_DISABLED_LAST_SESSION"

    }

    override fun markDisabled() {
        // apply() writes to disk asynchronously, but isDisabled sees the new value at once.
        sharedPreferences.edit().putBoolean(NOTIFICATION_DISABLED_LAST_SESSION_KEY, true).apply()
    }

    /**
     * Returns false when the key has never been written.
     */
    override fun isDisabled(): Boolean = sharedPreferences.getBoolean(NOTIFICATION_DISABLED_LAST_SESSION_KEY, false)

    override fun clearDisabled() {
        // Resets by storing false rather than removing the key, so reads give false either way.
        sharedPreferences.edit().putBoolean(NOTIFICATION_DISABLED_LAST_SESSION_KEY, false).apply()
    }

}
