/*
 * Converts a JSON notification item into a NotificationCreateItemEntity by looking up its
 * ACTIVATION and MONTANT_SEUIL attributes, and rejects items without an activation flag.
 */
package fr.bellaren.gtea.common.repository.get

import fr.bellaren.gtea.common.domain.NotificationCreateItemEntity

class JsonNotificationItemMapper {

    /**
     * Null when no ACTIVATION attribute exists; otherwise true only for the exact string "True",
     * so "true" gives false.
     */
    fun List<JsonNotificationItemAttribute>.findActivation() =
        this.firstOrNull { it.name == "ACTIVATION" }?.let { it.value == "True" }

    /**
     * The first MONTANT_SEUIL value as a raw string, or null if absent.
     */
    fun List<JsonNotificationItemAttribute>.findThresholdAmount() =
        this.firstOrNull { it.name == "MONTANT_SEUIL" }?.value

    fun toDomain(jsonNotificationItem: JsonNotificationItem): NotificationCreateItemEntity? {
        val isActive = jsonNotificationItem.attributes.findActivation()

        // A missing activation yields null, while a missing threshold is still accepted.
        return isActive?.let {
            NotificationCreateItemEntity(
                jsonNotificationItem.preferenceId,
                jsonNotificationItem.notificationId,
                isActive,
                jsonNotificationItem.attributes.findThresholdAmount()
            )
        }
    }
}
