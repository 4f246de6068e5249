/*
 * Stores per-user notification settings in SharedPreferences, with one key per setting made by
 * appending the user identifier to a fixed prefix, so several users on one device keep separate
 * values. Dates are written and read through the DateFormatter's small date format, so both
 * directions depend on the same formatter. saveNotificationState writes the full set in one edit
 * and marks the user as no longer first time. clearNotificationState removes that set but keeps
 * the switch flag.
 */
package fr.bellaren.gtea.common.sharedpreferences

import android.content.SharedPreferences

import androidx.core.content.edit

import fr.lorveto.shared.android.formatter.DateFormatter

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeParseException

class NotificationPreferences(
    private val sharedPreferences: SharedPreferences,
    private val dateFormatter: DateFormatter
) {
    // region GETTER
    internal fun getDeviceAppKey(identifier: String): String? {
        // No separator is added: identifier abc reads the key notificationHbDeviceAppKeyabc.
        return sharedPreferences.getString("$PREFERENCE_NOTIFICATION_DEVICE_APP_KEY$identifier", null)
    }

    internal fun getEventId(identifier: String): String? {
        return sharedPreferences.getString("$PREFERENCE_NOTIFICATION_EVENT_ID$identifier", null)
    }

    /**
     * The caller's default is returned only when no value was saved for this user.
     */
    internal fun isSwitchEnabled(identifier: String, defaultNotificationEnabled: Boolean): Boolean {
        return sharedPreferences.getBoolean("$PREFERENCE_NOTIFICATION_SWITCH_ENABLED$identifier", defaultNotificationEnabled)
    }

    internal fun getLastUpdateDate(identifier: String): LocalDate? {
        return sharedPreferences.getString("$PREFERENCE_NOTIFICATION_LAST_UPDATE_DATE$identifier", null)
            ?.let {
                try {
                    // A stored date that fails to parse reads as null, the same as a missing one.
                    dateFormatter.parseSmallDate(it)
                } catch (exception: DateTimeParseException) {
                    null
                }
            }
    }

    internal fun isAppEnabled(identifier: String, defaultNotificationEnabled: Boolean): Boolean {
        return sharedPreferences.getBoolean("$PREFERENCE_NOTIFICATION_APP_ENABLED$identifier", defaultNotificationEnabled)
    }

    internal fun isFirstTime(identifier: String): Boolean {
        // True until saveNotificationState writes false, and true again after
        // clearNotificationState removes the key.
        return sharedPreferences.getBoolean("$PREFERENCE_NOTIFICATION_FIRST_TIME$identifier", true)
    }
    // endregion

    // region SETTER
    internal fun saveDeviceAppKey(deviceAppKey: String, identifier: String) {
        sharedPreferences.edit {
            putString("$PREFERENCE_NOTIFICATION_DEVICE_APP_KEY$identifier", deviceAppKey)
        }
    }

    internal fun saveNotificationState(
        identifier: String,
        deviceAppKey: String,
        eventId: String,
        isNotificationEnabled: Boolean,
        currentDate: LocalDate
    ) {
        // All keys go into one edit block and are written together; the androidx edit helper
        // applies asynchronously by default.
        sharedPreferences.edit {
            putString("$PREFERENCE_NOTIFICATION_DEVICE_APP_KEY$identifier", deviceAppKey)
            putString("$PREFERENCE_NOTIFICATION_EVENT_ID$identifier", eventId)
            putBoolean("$PREFERENCE_NOTIFICATION_SWITCH_ENABLED$identifier", isNotificationEnabled)
            // Switch and app flags both start from the same value; setAppEnabled can later change
            // the app flag alone.
            putBoolean("$PREFERENCE_NOTIFICATION_APP_ENABLED$identifier", isNotificationEnabled)
            putBoolean("$PREFERENCE_NOTIFICATION_FIRST_TIME$identifier", false)
            putString("$PREFERENCE_NOTIFICATION_LAST_UPDATE_DATE$identifier", dateFormatter.formatSmallDate(currentDate))
        }
    }

    internal fun saveLastUpdateDate(identifier: String, currentDate: LocalDate) {
        sharedPreferences.edit {
            putString("$PREFERENCE_NOTIFICATION_LAST_UPDATE_DATE$identifier", dateFormatter.formatSmallDate(currentDate))
        }
    }

    internal fun setAppEnabled(identifier: String, isNotificationEnabled: Boolean) {
        sharedPreferences.edit {
            putBoolean("$PREFERENCE_NOTIFICATION_APP_ENABLED$identifier", isNotificationEnabled)
        }
    }
    // endregion

    // region IMPLEMENTATION
    internal fun clearNotificationState(identifier: String) {
        // The switch flag is not removed here, so isSwitchEnabled keeps returning the last saved
        // value after clearing.
        sharedPreferences.edit {
            remove("$PREFERENCE_NOTIFICATION_DEVICE_APP_KEY$identifier")
            remove("$PREFERENCE_NOTIFICATION_EVENT_ID$identifier")
            remove("$PREFERENCE_NOTIFICATION_APP_ENABLED$identifier")
            remove("$PREFERENCE_NOTIFICATION_FIRST_TIME$identifier")
            remove("$PREFERENCE_NOTIFICATION_LAST_UPDATE_DATE$identifier")
        }
    }
    // endregion

    companion object {
        /**
         * These prefixes form the stored keys, so changing one leaves values saved under the old
         * key unread.
         */
        internal const val PREFERENCE_NOTIFICATION_DEVICE_APP_KEY = "notificationHbDeviceAppKey"
        internal const val PREFERENCE_NOTIFICATION_EVENT_ID = "notificationHbEventId"
        internal const val PREFERENCE_NOTIFICATION_SWITCH_ENABLED = "notificationHbSwitchEnabled"
        internal const val PREFERENCE_NOTIFICATION_APP_ENABLED = "notificationHbAppEnabled"
        internal const val PREFERENCE_NOTIFICATION_FIRST_TIME = "notificationHbFirstTime"
        internal const val PREFERENCE_NOTIFICATION_LAST_UPDATE_DATE = "notificationHbLastUpdateDate"
    }
}
