/*
 * Carries a franchise list plus the montantCapitauxSouscrit and capitalGarantieRevalorise amounts
 * as nullable strings.
 */
package fr.lorveto.aurore.contractdetail.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each franchise element is parsed into JsonAuroreDetailFranchise, and extra keys at either level
 * are ignored.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAuroreDetailInformations(
    @JsonProperty("franchise") val franchise: List<JsonAuroreDetailFranchise>,
    @JsonProperty("montantCapitauxSouscrit") val montantCapitauxSouscrit: String?,
    @JsonProperty("capitalGarantieRevalorise") val capitalGarantieRevalorise: String?
)
