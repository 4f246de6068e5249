/*
 * Payload of the restituerVpp response, holding the infoVirement object.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.restitutionVpp

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.shared.android.network.response.BaseData

/**
 * Unknown keys are skipped; infoVirementBnpData can be reassigned after parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BnpRestituerVppResponseData(
    @JsonProperty("infoVirement")
    var infoVirementBnpData: BnpRestituerVppInfoData
) : BaseData()
