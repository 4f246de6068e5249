/*
 * Wraps the response payload: the JSON object under "infoVirement" is bound to
 * infoVirementBnpData, on top of BaseData.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.restitutionVpp

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.shared.android.network.response.BaseData

/**
 * Unknown payload keys are skipped rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class TransferVppAccountResponseData(
	@JsonProperty("infoVirement") var infoVirementBnpData: BnpTransferVppInfoData
) : BaseData()
