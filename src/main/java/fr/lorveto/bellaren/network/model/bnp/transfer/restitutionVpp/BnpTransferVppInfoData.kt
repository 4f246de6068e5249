/*
 * Payload listing the accounts of a VPP transfer reply under the comptes key.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.restitutionVpp

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.shared.android.network.response.BaseData

/**
 * Unknown keys are ignored during parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class BnpTransferVppInfoData(
    @JsonProperty("comptes") val accountListBnpData: List<BnpTransferVppAccountData>
) : BaseData()
