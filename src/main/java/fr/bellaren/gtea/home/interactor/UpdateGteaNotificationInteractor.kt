/*
 * Refreshes the server-side notification state of a registered device. Any one of three triggers
 * sends an update request: a stored key that differs from the login, an OS setting that changed
 * since it was last recorded, or a last update that is missing or at least six days old. The OS
 * setting is recorded afterwards in every case.
 */
package fr.bellaren.gtea.home.interactor

import fr.lorveto.bellaren.network.repository.NotificationStatusChecker
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.bellaren.gtea.common.gteaupdate.NotificationGteaUpdateRepository
import fr.bellaren.gtea.common.gteaupdate.NotificationGteaUpdateRequest
import fr.bellaren.gtea.common.sharedpreferences.NotificationPreferencesRepository
import org.threeten.bp.LocalDate

@Suppress("TooManyFunctions")
class UpdateGteaNotificationInteractor(
    private val storage: NotificationPreferencesRepository,
    private val notificationEnabledRepository: NotificationStatusChecker,
    private val sessionRepository: SessionStore,
    private val updateRepository: NotificationGteaUpdateRepository,
    private val instanceIdRepository: UserCredentialsRepository
) {
    fun isLastUpdateMissing() = storage.getLastUpdateDate() == null

    fun isOsPreferenceChanged(osPreferenceState: Boolean): Boolean =
        osPreferenceState != storage.isAppEnabled()

    fun isUpdateDue(currentDate: LocalDate): Boolean {
        // Throws if no date is stored, and isUpdateNeeded avoids that by checking
        // isLastUpdateMissing first. With currentDate on day 10 the threshold is day 4, so an
        // update made on day 4 is due and one made on day 5 is not.
        val updateDate = storage.getLastUpdateDate()!!
        // Due when the last update is on or before currentDate.minusDays(6L).
        return updateDate.compareTo(currentDate.minusDays(6L)) <= 0
    }

    fun isUpdateNeeded(currentDate: LocalDate) =
        isLastUpdateMissing() || isUpdateDue(currentDate)

    fun refreshInstanceId(): Boolean {
        // Returns true whenever the keys differ, even if saving throws. Because this runs first in
        // the check, a changed key is already stored by the time getDeviceAppKey is read for the
        // request.
        if (storage.getDeviceAppKey() != instanceIdRepository.login) {
            try {
                storage.saveDeviceAppKey(instanceIdRepository.login)
            } catch (ignored: SessionStore.SessionException) {}
            return true
        }
        return false
    }

    fun updateNotificationState(currentDate: LocalDate) {
        // The OS state is read once and used both in the request and in setAppEnabled. Recording
        // it only after the check keeps isOsPreferenceChanged comparing against the previous
        // value.
        val osEnabled = notificationEnabledRepository.areNotificationsEnabled()

        try {
            // 1. Check if we need to send an update (3 OR conditions)
            if (refreshInstanceId() || isOsPreferenceChanged(osEnabled) || isUpdateNeeded(currentDate)) {

                // 2. Prepare and Execute API call
                val fcmToken = storage.getDeviceAppKey()
                if (fcmToken != null) {
                    val dtut = updateRepository.sendNotificationRequest(
                        NotificationGteaUpdateRequest(
                            fcmToken,
                            storage.isSwitchEnabled(),
                            osEnabled,
                            sessionRepository.isBiometricEnabled
                        )
                    )
                    // The date is saved only on a non-null response, so a failed send leaves the
                    // update due on the next call.
                    if (dtut != null) {
                        storage.saveLastUpdateDate(currentDate)
                    }
                }
            }

            // 3. Always update the local preference
            storage.setAppEnabled(osEnabled)
        } catch (e: SessionStore.SessionException) {
            // Ignored
        }
    }

    companion object {}
}
