/*
 * Jackson model of the infoVirement block: the lists of accounts, beneficiaries and permanent
 * transfers, plus an optional cslModification integer.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.restitutionVpp

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are ignored; as a data class it compares by value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BnpRestituerVppInfoData(
    @JsonProperty("comptes") val accountListBnpData: List<BnpRestituerVppAccountData>,
    @JsonProperty("beneficiaires") val beneficiariesBnpData: List<BnpRestituerVppBeneficiaryData>,
    @JsonProperty("virementsPermanents") val virementsPermanents: List<BnpVirementPermanentData>,
    @JsonProperty("cslModification") val cslModification: Int?
)
