/*
 * Response envelope for the transfer-save call, typing the shared base response with the save data
 * and naming its default service.
 */
package fr.lorveto.transfer.confirmation.unit.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.shared.android.network.response.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class JsonTransferSaveResponse : BaseResponse<JsonTransferSaveResponseData>() {

    override fun getServiceByDefault(): String = "enregistrerVirement"

}
