/*
 * Binds a JSON reply made of an integer return code and nullable notification data, skipping any
 * JSON keys it does not declare.
 */
package net.norvemex.mescomptes.notifications.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonGetNewProfileNotificationResponse(
    @JsonProperty("codeRetour") val returnCode: Int,
    @JsonProperty("data") val notificationData: JsonGetNotificationCenterData?
)
