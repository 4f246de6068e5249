/*
 * Jackson builds one item with two integer ids, a name and its attribute list, each element parsed
 * as a JsonWeatherAccountAttribute name and value pair.
 */
package fr.lorveto.bellaren.network.model.bnp.nosecure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonWeatherAccountItem(
    @JsonProperty("preferenceId") val preferenceId: Int,
    @JsonProperty("id") val id: Int,
    @JsonProperty("name") val name: String,
    @JsonProperty("attributes") val attributes: List<JsonWeatherAccountAttribute>
)
