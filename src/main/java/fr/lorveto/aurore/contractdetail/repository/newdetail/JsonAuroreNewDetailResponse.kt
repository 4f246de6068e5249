/*
 * Maps a contract-detail JSON response onto four sections: characteristic, guarantee, insured, and
 * a list of sinister contracts.
 */
package fr.lorveto.aurore.contractdetail.repository.newdetail

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson binds each field by its exact quoted key, so the Kotlin names may differ from the keys,
 * and any key not listed here is ignored.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAuroreNewDetailResponse(
    @JsonProperty("characteristic") val characteristic: Characteristic,
    @JsonProperty("guaranteeContrat") val guaranteeContract: GuaranteeContrat,
    @JsonProperty("insuredConctrat") val  insuredContract: InsuredContract,
    @JsonProperty("sinisterContracts") val  sinisterContracts: List<SinisterContract>,
)
