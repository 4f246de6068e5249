/*
 * Describes the insured good through four optional string fields: usage, type, marque and modele.
 */
package fr.lorveto.aurore.contractdetail.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A field left out of the JSON comes through as null.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAuroreDetailGoodAssure(
    @JsonProperty("usage") val usage: String?,
    @JsonProperty("type") val type: String?,
    @JsonProperty("marque") val marque: String?,
    @JsonProperty("modele") val modele: String?
)
