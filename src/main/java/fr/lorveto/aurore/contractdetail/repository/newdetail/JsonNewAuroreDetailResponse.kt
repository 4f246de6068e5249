/*
 * Describes the contract detail response that Jackson reads, binding four JSON keys to typed
 * parts.
 */
package fr.lorveto.aurore.contractdetail.repository.newdetail

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored rather than failing the read. Keys spelled as given, such as
 * "insuredConctrat", bind to differently named properties.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonNewAuroreDetailResponse(@JsonProperty("characteristic") val characteristic: Characteristic,
                                       @JsonProperty("guaranteeContrat") val guaranteeContract: GuaranteeContrat,
                                       @JsonProperty("insuredConctrat") val insuredContract: InsuredContract,
                                       @JsonProperty("sinisterContracts") val sinisterContracts: List<SinisterContract>)
