/*
 * Jackson parses the nested aps object into JsonP2PNotificationAps and ignores any other keys.
 */
package fr.lorveto.bellaren.network.model.bnp.notification

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class NotificationP2PData(
    @JsonProperty("aps")
    val aps: JsonP2PNotificationAps
)
