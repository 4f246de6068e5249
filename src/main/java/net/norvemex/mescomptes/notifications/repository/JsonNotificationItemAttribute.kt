/*
 * Binds one name/value string pair from a preference entry's attributes list; both are non-null,
 * and unknown keys are ignored.
 */
package net.norvemex.mescomptes.notifications.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonNotificationItemAttribute(
    @JsonProperty("name") val name: String,
    @JsonProperty("value") val value: String
)
