/*
 * Turns on notifications whose preferences are listed for manual activation. It loads the
 * notification items, then the manual activation preference ids, and sends one create request per
 * item whose preferenceId is in that list. A failure in either load stops the run before any
 * request.
 */
package fr.bellaren.gtea.home.interactor

import fr.bellaren.gtea.common.domain.NotificationCreateItemEntity
import fr.bellaren.gtea.common.repository.create.CreateNotificationRepository
import fr.bellaren.gtea.common.repository.get.GetNotificationsRepository
import fr.bellaren.gtea.home.repository.manualactivation.ManualActivationListRepository
import fr.bellaren.gtea.home.repository.manualactivation.ManualActivationResult

class ManualActivationNotifier(
    val notificationsRepository: GetNotificationsRepository,
    private val manualActivationListRepository: ManualActivationListRepository,
    private val createNotificationRepository: CreateNotificationRepository
) {

    fun notifyManualActivation(ikpi: String) {
        // Stops here unless the load succeeds with a non-empty list in which every notificationId
        // is 0, so the manual list is fetched only after this passes.
        val notificationItems = getNotifications() ?: return
        val manualActivationPreferenceIds = getManualActivationIds() ?: return
        notificationItems.forEach {
            if (manualActivationPreferenceIds.contains(it.preferenceId)) {
                createNotification(
                    notification = it,
                    ikpi = ikpi
                )
            }
        }
    }

    private fun getManualActivationIds() =
        when (val result = manualActivationListRepository.fetchManualActivationList()) {
            is ManualActivationResult.Success -> result.preferencesIdsToEnable
            else -> null
        }

    private fun getNotifications() =
        when (val result = notificationsRepository.loadNotifications()) {
            is GetNotificationsRepository.Result.Success -> result.notificationItems
                .takeIf {
                    // With ids [0, 0] the run continues, while with [0, 5] nothing is created.
                    it.isNotEmpty() && it.all { it.notificationId == 0 }
                }
            else -> null
        }

    /**
     * Sends a copy that keeps preferenceId and notificationId, puts the fixed values true and "0"
     * in the other two positions, and always sets isStatus to true.
     */
    private fun createNotification(notification: NotificationCreateItemEntity, ikpi: String) =
        createNotificationRepository.createNotification(
            notification = NotificationCreateItemEntity(
                notification.preferenceId,
                notification.notificationId,
                true,
                "0"
            ),
            isStatus = true,
            iKpi = ikpi
        )

    companion object {}
}
