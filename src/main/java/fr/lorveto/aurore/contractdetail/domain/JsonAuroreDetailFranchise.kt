/*
 * Holds one franchise entry, a label and an amount, both read from JSON as nullable strings.
 */
package fr.lorveto.aurore.contractdetail.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped, so they do not make parsing fail.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAuroreDetailFranchise(
    @JsonProperty("libelleFranchise") val libelleFranchise: String?,
    @JsonProperty("montantFranchise") val montantFranchise: String?,
)
