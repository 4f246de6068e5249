/*
 * Body for updating one preference by id, where threshold defaults to null.
 */
package net.norvemex.mescomptes.notifications.repository

data class JsonSetNotificationItemDataRequest(
    val preferenceId: String,
    val isChecked: String,
    val threshold: String? = null
)
