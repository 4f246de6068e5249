/*
 * Input to createNotification: the device app key plus two flags.
 */
package fr.bellaren.gtea.home.repository.gteacreate

data class NotificationGteaCreateRequest(
    val deviceAppKey: String,
    val isSegmentPro: Boolean,
    val isNotificationEnabled: Boolean
)
