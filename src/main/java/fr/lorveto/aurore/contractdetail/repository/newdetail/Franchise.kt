/*
 * Jackson-mapped record of one franchise: a label and an amount, both nullable text.
 */
package fr.lorveto.aurore.contractdetail.repository.newdetail

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON fields are ignored, not rejected.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class Franchise(
    @JsonProperty("libelleFranchise") val libelleFranchise: String?,
    @JsonProperty("montantFranchise") val montantFranchise: String?
)
