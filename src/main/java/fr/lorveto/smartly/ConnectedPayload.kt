/*
 * Reads "listeboutons" into a list of ConnectedButton and "hiddenMessage" into a HiddenMessage.
 * Both are nullable types, so code using them must handle null.
 */
package fr.lorveto.smartly

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class ConnectedPayload(
    @JsonProperty("listeboutons")
	val buttons: List<ConnectedButton>?,
    @JsonProperty("hiddenMessage")
    val hiddenMessage: HiddenMessage?,
)
