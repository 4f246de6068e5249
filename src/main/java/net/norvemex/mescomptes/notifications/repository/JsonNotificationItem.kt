/*
 * Binds one preference entry with an optional name, a required id and its attributes, each a name
 * and value string pair.
 */
package net.norvemex.mescomptes.notifications.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonNotificationItem(
    @JsonProperty("preferenceName") val preferenceName: String?,
    @JsonProperty("preferenceId") val preferenceId: String,
    @JsonProperty("attributes") val attributes: List<JsonNotificationItemAttribute>
)
