/*
 * Holds one deductible entry from the contract detail JSON, with its label and its amount.
 */
package fr.lorveto.aurore.contractdetail.repository.olddetail

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The amount stays a raw nullable string, and JSON keys not declared here are skipped during
 * binding.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAuroreDetailFranchise(
    @JsonProperty("libelleFranchise") val libelleFranchise: String?,
    @JsonProperty("montantFranchise") val montantFranchise: String?
)
