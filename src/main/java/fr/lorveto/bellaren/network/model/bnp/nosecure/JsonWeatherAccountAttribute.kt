/*
 * A name and value pair read from JSON.
 */
package fr.lorveto.bellaren.network.model.bnp.nosecure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonWeatherAccountAttribute(
    @JsonProperty("name") val name: String,
    @JsonProperty("Value") val value: String
)
