/*
 * Bundles one item's status, position, category label and preference ids for display.
 */
package net.norvemex.mescomptes.notifications.infrastructure

data class NewProfileSetNotificationViewModel(
        val status: Boolean,
        val position: Int,
        val categoryLabel: String,
        val preferenceIds: List<String>
)
