/*
 * Update request body that carries only the attribute list, with no preferenceId key, unlike the
 * create body.
 */
package fr.lorveto.bellaren.network.model.bnp.weather

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonUpdateWeatherPrefItemDataRequest(
    @JsonProperty("attributes") val attributes: List<JsonItemAttributeDataRequest>
)
