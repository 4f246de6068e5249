/*
 * Reads the JSON key "pageAccesToken", spelled that way in the input, into the nullable
 * pageAccessToken string.
 */
package fr.lorveto.smartly

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class HiddenMessage(
    @JsonProperty("pageAccesToken")
	val pageAccessToken: String?,
)
