/*
 * Jackson maps the alert and sound strings of a notification payload, dropping any other keys.
 */
package fr.lorveto.bellaren.network.model.bnp.notification

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonP2PNotificationAps(
    @JsonProperty("alert")
    val alert: String,
    @JsonProperty("sound")
    val sound: String
)
