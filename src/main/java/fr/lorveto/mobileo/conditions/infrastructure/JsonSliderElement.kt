/*
 * One slider entry with its img and text values as strings; the deserializer turns missing fields
 * into empty strings.
 */
package fr.lorveto.mobileo.conditions.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class JsonSliderElement(
    @JsonProperty("img")
    val img: String,
    @JsonProperty("text")
    val text: String,
)
