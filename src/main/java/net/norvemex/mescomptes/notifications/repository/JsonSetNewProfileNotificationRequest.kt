/*
 * Request body that carries one checked flag, as a String, for the new-profile notification
 * setting.
 */
package net.norvemex.mescomptes.notifications.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonSetNewProfileNotificationRequest(
    val isChecked: String
)
