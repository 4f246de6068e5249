/*
 * Answers whether notifications are enabled on the device and, for the user, through either the
 * device list or the notification profile, depending on the GTEA flag. Any failed load counts as
 * disabled.
 */
package net.norvemex.mescomptes.notifications.interactor

import fr.lorveto.bellaren.network.repository.NotificationStatusChecker
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserCredentialsRepository
import net.norvemex.mescomptes.gtea.DeviceListState
import net.norvemex.mescomptes.gtea.NotificationDeviceRepository
import net.norvemex.mescomptes.notifications.repository.NewProfileNotificationRepository

class NotificationsEnabledInteractor(
    private val deviceNotificationRepository: NotificationStatusChecker,
    private val newProfileNotificationGlobalRepository: NewProfileNotificationRepository,
    private val getNotificationGteaRepository: NotificationDeviceRepository,
    private val sessionRepository: SessionStore,
    private val instanceIdRepository: UserCredentialsRepository,
    private val featureFlipper: fr.lorveto.shared.featureflipper.FeatureFlipper
) {
    /**
     * The user check, which loads from a repository, runs only when the device allows
     * notifications.
     */
    fun isNotificationAllowed() =
        deviceNotificationRepository.areNotificationsEnabled() &&
            isEnabledForUser()

    fun isDeviceNotificationEnabled(): Boolean = deviceNotificationRepository.areNotificationsEnabled()

    private fun isEnabledInGtea(): Boolean {
        val loadData = getNotificationGteaRepository.loadDevices(sessionRepository.isBiometricEnabled)
        return if (loadData is DeviceListState.Success) {
            // Enabled when any returned device's app key equals the stored login. An empty list
            // gives false.
            loadData.deviceList.firstOrNull { it.deviceAppKey == instanceIdRepository.login } != null
        } else false
    }

    private fun isEnabledInProfile(): Boolean {
        val loadData = newProfileNotificationGlobalRepository.loadNotificationProfile()
        return if (loadData is NewProfileNotificationRepository.NewProfileNotificationResult.Success) {
            loadData.isGlobalNotificationEnabled
        } else false
    }

    /**
     * With GTEA on it reads the device list; with it off it reads the profile's global flag.
     */
    private fun isEnabledForUser(): Boolean = if (featureFlipper.isEnabled(FeatureFlag.GTEA)) {
        isEnabledInGtea()
    } else {
        isEnabledInProfile()
    }
}
