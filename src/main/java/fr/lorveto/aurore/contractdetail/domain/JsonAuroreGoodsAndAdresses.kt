/*
 * Groups the insured goods, address lines, registration and insured-party role that are read from
 * one JSON object.
 */
package fr.lorveto.aurore.contractdetail.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored. The biens and adresse lists are declared non-null, unlike the two
 * nullable strings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAuroreGoodsAndAdresses (
    @JsonProperty("biens") val biens : List<JsonAuroreDetailGoodAssure>,
    @JsonProperty("adresse") val adresse : List<String>,
    @JsonProperty("immatriculation") val immatriculation : String?,
    @JsonProperty("qualiteAssure") val qualiteAssure : String?
)
