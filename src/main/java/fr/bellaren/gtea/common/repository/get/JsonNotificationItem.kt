/*
 * Jackson model of one notification preference; unknown JSON fields are ignored, "id" binds to
 * notificationId, and Keep protects it from code shrinking.
 */
package fr.bellaren.gtea.common.repository.get

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonNotificationItem(
    @JsonProperty("preferenceId")
    val preferenceId: Int,
    @JsonProperty("id")
    val notificationId: Int,
    @JsonProperty("attributes")
    val attributes: List<JsonNotificationItemAttribute>
)
