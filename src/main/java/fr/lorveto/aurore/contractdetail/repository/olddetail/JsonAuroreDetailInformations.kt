/*
 * Carries the information block of the guarantee list: the deductible entries plus the subscribed
 * and revalued capital amounts.
 */
package fr.lorveto.aurore.contractdetail.repository.olddetail

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The capitals stay nullable strings, while the deductible list is declared non-null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAuroreDetailInformations(
    @JsonProperty("franchise") val franchise: List<JsonAuroreDetailFranchise>,
    @JsonProperty("montantCapitauxSouscrit") val montantCapitauxSouscrit: String?,
    @JsonProperty("capitalGarantieRevalorise") val capitalGarantieRevalorise: String?
)
