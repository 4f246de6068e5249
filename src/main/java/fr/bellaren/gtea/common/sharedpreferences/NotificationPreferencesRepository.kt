package fr.bellaren.gtea.common.sharedpreferences

import fr.lorveto.bellaren.network.repository.NotificationStatusChecker
import fr.lorveto.shared.session.SessionStore

import org.threeten.bp.LocalDate

/**
 * Store and retrieve notification preferences linked to current connected user.
 *
 * @property sessionRepository SessionRepository used to retrieve current user.
 * @property notificationEnabledRepository Repository providing whether notifications are enabled.
 * @property sharedPreferencesRepository Underlying SharedPreferences repository.
 */
class NotificationPreferencesRepository(
    private val sessionRepository: SessionStore,
    private val notificationEnabledRepository: NotificationStatusChecker,
    private val sharedPreferencesRepository: NotificationPreferences
) {
    // region GETTER
    /**
     * Retrieve device app key of current user.
     *
     * @return Device app key if found, null otherwise.
     */
    @Throws(SessionStore.SessionException::class)
    internal fun getDeviceAppKey(): String? = sharedPreferencesRepository.getDeviceAppKey(sessionRepository.profile.identifier)

    /**
     * Retrieve in-app switch state of current user.
     *
     * @return True if enabled, false otherwise.
     */
    @Throws(SessionStore.SessionException::class)
    internal fun isSwitchEnabled(): Boolean {
        // The system-level notification setting is only the fallback when no switch value was ever
        // saved for this user.
        return sharedPreferencesRepository.isSwitchEnabled(
            sessionRepository.profile.identifier,
            notificationEnabledRepository.areNotificationsEnabled()
        )
    }

    /**
     * Retrieve last update date of current user.
     *
     * @return Last update date if found, null otherwise.
     */
    @Throws(SessionStore.SessionException::class)
    internal fun getLastUpdateDate(): LocalDate? {
        // Each call reads the profile from the session, so a missing session throws
        // SessionException instead of using a stale identifier.
        return sharedPreferencesRepository.getLastUpdateDate(sessionRepository.profile.identifier)
    }

    /**
     * Retrieve in-app notification state of current user.
     *
     * @return True if enabled, false otherwise.
     */
    @Throws(SessionStore.SessionException::class)
    internal fun isAppEnabled(): Boolean {
        // Same fallback as isSwitchEnabled: the system setting applies until a value is saved for
        // this user.
        return sharedPreferencesRepository.isAppEnabled(
            sessionRepository.profile.identifier,
            notificationEnabledRepository.areNotificationsEnabled()
        )
    }

    /**
     * Retrieve if no notification state was saved yet for current user.
     *
     * @return True if no notification state was saved yet, false otherwise.
     */
    @Throws(SessionStore.SessionException::class)
    internal fun isFirstTime(): Boolean {
        // Stays true until saveNotificationState runs for this user; saving only the app key or
        // date does not change it.
        return sharedPreferencesRepository.isFirstTime(sessionRepository.profile.identifier)
    }
    // endregion

    // region SETTER
    /**
     * Save device app key for current user.
     *
     * @param token App key to save.
     */
    @Throws(SessionStore.SessionException::class)
    internal fun saveDeviceAppKey(token: String) {
        // Saves only the key; the first-time flag and the other state remain as they were.
        sharedPreferencesRepository.saveDeviceAppKey(token, sessionRepository.profile.identifier)
    }

    /**
     * Save notification state for current user.
     *
     * @param deviceAppKey App key to save.
     * @param eventId Retrieved event id.
     * @param isNotificationEnabled True if notification is enabled, false otherwise.
     * @param currentDate Current date.
     */
    @Throws(SessionStore.SessionException::class)
    internal fun saveNotificationState(
        deviceAppKey: String,
        eventId: String,
        isNotificationEnabled: Boolean,
        currentDate: LocalDate
    ) {
        // Also clears the first-time flag and sets both the switch and app flags to
        // isNotificationEnabled.
        sharedPreferencesRepository.saveNotificationState(
            sessionRepository.profile.identifier,
            deviceAppKey,
            eventId,
            isNotificationEnabled,
            currentDate
        )
    }

    /**
     * Save last update date for current user.
     *
     * @param currentDate Current date.
     */
    @Throws(SessionStore.SessionException::class)
    internal fun saveLastUpdateDate(currentDate: LocalDate) {
        // The date is stored as formatted text; getLastUpdateDate returns null if it cannot be
        // parsed back.
        sharedPreferencesRepository.saveLastUpdateDate(sessionRepository.profile.identifier, currentDate)
    }


    /**
     * Save in-app notification state for current user.
     *
     * @param isNotificationEnabled True if notification is enabled, false otherwise.
     */
    @Throws(SessionStore.SessionException::class)
    internal fun setAppEnabled(isNotificationEnabled: Boolean) {
        // Changes only the app flag, so it can diverge from the switch flag written by
        // saveNotificationState.
        sharedPreferencesRepository.setAppEnabled(sessionRepository.profile.identifier, isNotificationEnabled)
    }
    // endregion
}
