/*
 * Jackson model of one name/value attribute; the value is read from the key "Value" with a capital
 * V.
 */
package fr.bellaren.gtea.common.repository.get

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonNotificationItemAttribute(
    @JsonProperty("name")
    val name: String,
    @JsonProperty("Value")
    val value: String
)
