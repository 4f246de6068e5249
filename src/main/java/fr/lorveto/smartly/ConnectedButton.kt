/*
 * Binds the JSON "libelle" key to label and "payload" to a plain string. Unknown keys are ignored.
 */
package fr.lorveto.smartly

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class ConnectedButton(
    @JsonProperty("libelle")
	val label: String,
    @JsonProperty("payload")
    val payload: String,
)
