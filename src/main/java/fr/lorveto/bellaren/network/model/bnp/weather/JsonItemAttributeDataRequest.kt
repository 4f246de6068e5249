/*
 * A single attribute as a pair of strings; both the create and update preference request bodies
 * use it.
 */
package fr.lorveto.bellaren.network.model.bnp.weather

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonItemAttributeDataRequest(
    @JsonProperty("name") val name: String,
    @JsonProperty("value") val value: String
)
