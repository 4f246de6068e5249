/*
 * Top-level type Jackson reads the execution reply into, with its data part typed as
 * JsonExecuteInternationalTransferResponseData. Unknown JSON fields are ignored rather than
 * failing the read.
 */
package fr.lorveto.transfer.confirmation.unit.international.repository.execution

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.shared.android.network.response.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class JsonExecuteInternationalTransferResponse : BaseResponse<JsonExecuteInternationalTransferResponseData>() {
    override fun getServiceByDefault() = "recordTransfer"
}
