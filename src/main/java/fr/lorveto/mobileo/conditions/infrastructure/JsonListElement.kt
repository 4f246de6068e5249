/*
 * One list entry, holding only its text; the deserializer turns a missing text into an empty
 * string.
 */
package fr.lorveto.mobileo.conditions.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class JsonListElement(
    @JsonProperty("text")
    val text: String
)
