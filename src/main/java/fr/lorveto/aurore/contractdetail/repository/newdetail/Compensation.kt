/*
 * Holds one guarantee's compensation figures read by Jackson, with amounts kept as nullable
 * strings rather than numbers.
 */
package fr.lorveto.aurore.contractdetail.repository.newdetail

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped, and the JSON key typeGuarantee is read into the property
 * typeDeGarantie.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class Compensation(
    @JsonProperty("typeGuarantee") val typeDeGarantie: String?,
    @JsonProperty("formeCompensation") val formeCompensation: String?,
    @JsonProperty("levelGuaranteeEuro") val levelGuaranteeEuro: String?,
    @JsonProperty("amountCapitalSubscribed") val amountCapitalSubscribed: String?,
    @JsonProperty("capitalGuaranteeRevalue") val capitalGuaranteeRevalue: String?
)
