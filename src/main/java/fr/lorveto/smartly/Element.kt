/*
 * Maps the JSON keys "title", "message" and "button" to strings and "buttons" to a list of Button.
 * All four are non-nullable, and unknown keys are ignored.
 */
package fr.lorveto.smartly

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class Element(
    @JsonProperty("title")
	val title: String,
    @JsonProperty("buttons")
	val buttons: List<Button>,
    @JsonProperty("message")
	val message: String,
    @JsonProperty("button")
	val button: String,
)
