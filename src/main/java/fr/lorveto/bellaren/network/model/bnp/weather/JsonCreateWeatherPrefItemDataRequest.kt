/*
 * Request body that pairs a preference id with a list of name/value attributes for Jackson to
 * serialize.
 */
package fr.lorveto.bellaren.network.model.bnp.weather

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCreateWeatherPrefItemDataRequest(
    @JsonProperty("preferenceId") val preferenceId: Int,
    @JsonProperty("attributes") val attributes: List<JsonItemAttributeDataRequest>
)
