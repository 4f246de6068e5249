/*
 * Pushes a new on/off status to the back end, either through the older per-preference repository
 * or through the newer update and create repositories. Each public method sends every request
 * first, then reduces the results to a single Success or Failure. Inside, the private helpers
 * return true when something failed, which the public methods turn into Failure.
 */
package net.norvemex.mescomptes.notifications.interactor

import fr.bellaren.gtea.common.domain.NotificationCreateItemEntity
import fr.bellaren.gtea.common.domain.NotificationUpdateItemEntity
import fr.bellaren.gtea.common.repository.create.CreateNotificationRepository
import fr.bellaren.gtea.common.repository.update.NotificationUpdateRepository
import net.norvemex.mescomptes.notifications.repository.NotificationPreferenceRepository

class NotificationPreferenceInteractor(
    private val repository: NotificationPreferenceRepository,
    private val repositoryV2: NotificationUpdateRepository,
    private val createRepositoryV2: CreateNotificationRepository,
) {

    fun resolveNotificationsAndPreferences(
        isEnabled: Boolean,
        notifAndPrefIds: Pair<List<Int?>, List<String>>,
    ): NotificationUpdateResult {
        return if (updateNotificationsAndPreferences(notifAndPrefIds, isEnabled)) {
            NotificationUpdateResult.Failure
        } else {
            NotificationUpdateResult.Success
        }
    }

    private fun updateNotificationsAndPreferences(
        notifAndPrefIds: Pair<List<Int?>, List<String>>,
        checked: Boolean,
    ): Boolean {
        // Any id other than zero, null included, combined with an empty preference list reports
        // failure before any request is sent.
        if (notifAndPrefIds.first.any { it != 0 } && notifAndPrefIds.second.isEmpty()) {
            return true
        }

        // The ids and preference ids are paired by index. For example, ids [5, 0, null] with
        // preference ids ["a", "12", "b"] update notification 5, create one from preference 12 and
        // skip the null. map is eager, so every request goes out even after one fails.
        return notifAndPrefIds.first.mapIndexed { index, notificationId ->
            when {
                // A null id yields null, which is not a Failure, so a skipped entry counts as
                // success.
                notificationId == null -> null
                notificationId != 0 -> repositoryV2.updateNotification(
                    NotificationUpdateItemEntity(
                        notificationId,
                        checked,
                        null
                    ), true
                )

                else -> {
                    // A zero id is created from the preference id at the same index
                    val preferenceIdsOrDefault =
                        notifAndPrefIds.second.ifEmpty { null }?.takeIf { it.size > index }

                    // When the preference list is too short for this index, the id sent is null. A
                    // non-numeric preference id makes toInt throw NumberFormatException, and that
                    // exception leaves this method.
                    val preferenceIdOrDefault = preferenceIdsOrDefault?.get(index)?.toInt()
                    createRepositoryV2.createNotification(
                        NotificationCreateItemEntity(
                            preferenceId = preferenceIdOrDefault,
                            notificationId = null,
                            status = checked,
                            amount = null
                        ), true, null
                    )
                }
            }
        }.any { it is NotificationUpdateRepository.UpdateResult.Failure }
    }

    fun resolvePreferences(preferencesIds: List<String>, isEnabled: Boolean): NotificationUpdateResult {
        return if (updateNotifications(preferencesIds, isEnabled)) {
            NotificationUpdateResult.Failure
        } else {
            NotificationUpdateResult.Success
        }
    }

    /**
     * Every preference id is updated in turn, even after a failure, and any failure makes the
     * whole result a failure. An empty list sends nothing and counts as success.
     */
    private fun updateNotifications(notifications: List<String>, checked: Boolean): Boolean {
        return notifications.map { notification ->
            repository.updatePreference(notification, checked)
        }.any { it is NotificationPreferenceRepository.Result.Failure }
    }

    companion object
}
