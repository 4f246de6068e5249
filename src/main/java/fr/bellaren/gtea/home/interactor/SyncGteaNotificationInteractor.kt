/*
 * Decides whether and how to sync the device's notification registration. It proceeds only when
 * the GTEA flag is on, the device is not a tablet and the session has notifications enabled. It
 * then registers the device on first run or refreshes its state otherwise, and can trigger manual
 * activation afterwards.
 */
package fr.bellaren.gtea.home.interactor

import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import fr.bellaren.gtea.common.sharedpreferences.NotificationPreferencesRepository
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

@Suppress("LongParameterList")
class SyncGteaNotificationInteractor(
    private val clock: Clock,
    private val featureFlipper: FeatureFlipper,
    private val sessionRepository: SessionStore,
    private val saveDeviceInteractor: SaveDeviceInteractor,
    private val updateInteractor: UpdateGteaNotificationInteractor,
    private val manualActivationInteractor: ManualActivationNotifier,
    private val device: DeviceInfoManager,
    private val notificationGteaStorageInteractor: NotificationPreferencesRepository
) {


    fun updateDeviceNotification(enableManualNotification: Boolean) {
        val gteaFeature = featureFlipper.isEnabled(FeatureFlag.GTEA)
        if (gteaFeature &&
            !device.isTablet &&
            sessionRepository.isNotificationsEnabled
        ) {
            // A missing country code aborts before any registration, update or manual activation.
            val countryCode = sessionRepository.countryCode ?: return
            // The date comes from the injected clock, so the same date reaches both the save path
            // and the update path.
            val currentDate = LocalDate.now(clock)

            // Register the device the first time, otherwise refresh its notification state
            if (notificationGteaStorageInteractor.isFirstTime()) {
                saveDeviceInteractor.saveDevice(currentDate)
            } else {
                updateInteractor.updateNotificationState(currentDate)
            }

            // Manual activation runs after the save or update whatever their outcome, and receives
            // the country code as its ikpi argument.
            if (enableManualNotification) {
                manualActivationInteractor.notifyManualActivation(countryCode)
            }
        }
    }
}
