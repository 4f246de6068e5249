/*
 * Holds the list read from the JSON "elements" key. Other keys are ignored, and @Keep protects the
 * class from shrinking.
 */
package fr.lorveto.smartly

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class AttachmentPayload(
    @JsonProperty("elements")
	val elements: List<Element>,
)
