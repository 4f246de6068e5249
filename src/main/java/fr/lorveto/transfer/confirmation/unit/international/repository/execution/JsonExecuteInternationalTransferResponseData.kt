/*
 * Data part of the execution reply, holding a single enregistrementVirement object. Extra JSON
 * fields are dropped during reading instead of raising an error.
 */
package fr.lorveto.transfer.confirmation.unit.international.repository.execution

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonExecuteInternationalTransferResponseData(
    val enregistrementVirement: JsonRecordTransferInfo
) : BaseData()
