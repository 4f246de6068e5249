package net.norvemex.mescomptes.notifications.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * codeActif stays a String despite the isChecked name; callers must interpret its value
 * themselves.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonGetNotificationCenterData(
    // Activation code sent by the server as a string
    @JsonProperty("codeActif") val isChecked: String,
    @JsonProperty("listePreference") val notificationItems: List<JsonNotificationItem>
)
