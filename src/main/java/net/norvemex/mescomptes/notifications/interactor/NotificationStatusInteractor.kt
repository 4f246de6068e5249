/*
 * Switches the user's global notification setting through one of two back ends, chosen by the GTEA
 * feature flag, and reports whether the change went through. Without the flag, the profile
 * repository is updated and the preference list is refreshed afterwards. With the flag, a request
 * is sent that carries the device app key, the new status, the device-level notification setting
 * and the biometric flag.
 */
package net.norvemex.mescomptes.notifications.interactor

import fr.lorveto.bellaren.network.repository.NotificationStatusChecker
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import fr.bellaren.gtea.common.gteaupdate.NotificationGteaUpdateRepository
import fr.bellaren.gtea.common.gteaupdate.NotificationGteaUpdateRequest
import fr.bellaren.gtea.common.sharedpreferences.NotificationPreferencesRepository
import net.norvemex.mescomptes.notifications.repository.NewProfileNotificationRepository2

class NotificationStatusInteractor internal constructor(
  private val deviceNotificationRepository: NotificationStatusChecker,
  private val withoutGteaRepository: NewProfileNotificationRepository2,
  private val withGteaRepository: NotificationGteaUpdateRepository,
  private val gteaStorageInteractor: NotificationPreferencesRepository,
  private val globalNotificationInteractorDelegate: GetNotificationsItemsInteractorDelegate,
  private val sessionRepository: SessionStore ,
  private val featureFlipper: FeatureFlipper
) {

  fun updateGlobalStatus(globalStatus: Boolean): Boolean = when {
    featureFlipper.isEnabled(FeatureFlag.GTEA) -> updateGlobalStatusWithGtea(globalStatus)
    else -> updateGlobalStatusWithoutGtea(globalStatus)
  }

  private fun updateGlobalStatusWithoutGtea(globalStatus: Boolean): Boolean {
    val wasSuccessfullyUpdated = when (withoutGteaRepository.updateNewProfileNotification(globalStatus)) {
      NewProfileNotificationRepository2.Result.Failure -> false
      NewProfileNotificationRepository2.Result.Success -> true
    }
    // The refresh runs after both success and failure, before the outcome is returned.
    globalNotificationInteractorDelegate.refreshPreferences()
    return wasSuccessfullyUpdated
  }

  private fun updateGlobalStatusWithGtea(globalStatus: Boolean): Boolean {
    return try {
      // With no stored app key, no request is sent and the update reports failure.
      val appKey = gteaStorageInteractor.getDeviceAppKey() ?: return false
      // A non-null response from the repository counts as success.
      withGteaRepository.sendNotificationRequest(
          NotificationGteaUpdateRequest(
              appKey,
              globalStatus,
              deviceNotificationRepository.areNotificationsEnabled(),
              sessionRepository.isBiometricEnabled
          )
      ) != null
    } catch (ignored: SessionStore.SessionException) {
      // A SessionException thrown by any call in the block turns into a failed update instead of
      // propagating.
      false
    }
  }
}
