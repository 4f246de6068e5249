/*
 * Data payload that carries the saved-transfer record under the JSON key enregistrementVirement,
 * extending the shared BaseData type; the record is nullable.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.save

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
data class TransferSaveResponseData(
    @JsonProperty("enregistrementVirement") val enregistrementVirement: BnppTransferSaving?
) : BaseData()
