/*
 * Three inline extensions reduce a list of repository results to one of two callbacks. Each keeps
 * only the Failure entries, turns an empty failure list into null with ifEmpty, and runs
 * allSuccess when that null appears, anyFailure otherwise. An empty input list therefore counts as
 * all succeeded, and either callback runs exactly once.
 */
package net.norvemex.mescomptes.family.settings.interactor

import fr.bellaren.gtea.common.repository.create.CreateNotificationRepository
import fr.bellaren.gtea.common.repository.update.NotificationUpdateRepository
import net.norvemex.mescomptes.notifications.repository.NotificationPreferenceRepository

// Runs allSuccess when the list holds no failure, anyFailure otherwise
inline fun List<NotificationPreferenceRepository.Result>.ifAllNotificationsSucceeded(allSuccess: () -> Unit, anyFailure: () -> Unit) {
    if (mapNotNull { it as? NotificationPreferenceRepository.Result.Failure }.ifEmpty { null } == null) {
        allSuccess()
    } else {
        anyFailure()
    }
}

/**
 * Any single CreateResult.Failure in the list runs anyFailure once.
 */
inline fun List<CreateNotificationRepository.CreateResult>.ifAllCreateSucceeded(allSuccess: () -> Unit, anyFailure: () -> Unit) {
    if (mapNotNull { it as? CreateNotificationRepository.CreateResult.Failure }.ifEmpty { null } == null) {
        allSuccess()
    } else {
        anyFailure()
    }
}

/**
 * Same check for update results: a list holding one UpdateResult.Failure among other results gives
 * a non-empty failure list, so anyFailure runs once; an empty list runs allSuccess.
 */
inline fun List<NotificationUpdateRepository.UpdateResult>.ifAllUpdateSucceeded(allSuccess: () -> Unit, anyFailure: () -> Unit) {
    if (mapNotNull { it as? NotificationUpdateRepository.UpdateResult.Failure }.ifEmpty { null } == null) {
        allSuccess()
    } else {
        anyFailure()
    }
}
