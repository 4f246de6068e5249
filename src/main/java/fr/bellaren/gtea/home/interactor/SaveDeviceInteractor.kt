/*
 * Registers the device by sending the login value, the biometric flag and the switch state. It
 * then stores the returned device app key and event id locally, together with the switch state and
 * the given date.
 */
package fr.bellaren.gtea.home.interactor

import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.bellaren.gtea.common.sharedpreferences.NotificationPreferencesRepository
import fr.bellaren.gtea.home.repository.gteacreate.GteaCreateRepository
import fr.bellaren.gtea.home.repository.gteacreate.NotificationGteaCreateRequest
import org.threeten.bp.LocalDate

class SaveDeviceInteractor(
    private val instanceIdRepository: UserCredentialsRepository,
    private val storage: NotificationPreferencesRepository,
    private val sessionRepository: SessionStore,
    private val repository: GteaCreateRepository
) {
    fun saveDevice(currentDate: LocalDate) {
        // A SessionException from reading the login or sending the request is swallowed, and
        // stored state is left untouched.
        try {
            val fcmToken = instanceIdRepository.login
            val dsi = repository.createNotification(
                NotificationGteaCreateRequest(fcmToken, sessionRepository.isBiometricEnabled, storage.isSwitchEnabled())
            )
            // When the request returns null, nothing is stored, so no key or date is saved.
            if (dsi != null) {
                storage.saveNotificationState(
                    dsi.deviceAppKey, dsi.eventId, storage.isSwitchEnabled(), currentDate
                )
            }
        } catch (e: SessionStore.SessionException) {
        }
    }
}
