/*
 * Outcome of a preference update: a single Success or Failure object.
 */
package net.norvemex.mescomptes.notifications.interactor

sealed class NotificationUpdateResult {
    object Success: NotificationUpdateResult()
    object Failure: NotificationUpdateResult()
}
