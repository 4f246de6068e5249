/*
 * Data payload that holds the transfer-validation details under the JSON key validationVirement,
 * extending BaseData; the details are nullable.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.validation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
data class TransferValidationResponseData(
    @JsonProperty("validationVirement") val validationVirement: BnppTransferValidation?
) : BaseData()
