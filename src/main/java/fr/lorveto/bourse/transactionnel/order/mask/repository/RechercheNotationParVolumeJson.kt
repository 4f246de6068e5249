/*
 * Top-level search response that reads the data array into a list of entries and ignores any other
 * fields.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class RechercheNotationParVolumeJson(
    @JsonProperty("data")
    val data: List<RechercheNotationParVolumeDataJson>
)
