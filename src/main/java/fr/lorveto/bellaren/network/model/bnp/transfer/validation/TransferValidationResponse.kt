/*
 * Response type for transfer validation, typed by BaseResponse to carry
 * TransferValidationResponseData, with unknown JSON keys ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.validation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.shared.android.network.response.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
class TransferValidationResponse : BaseResponse<TransferValidationResponseData>() {

    /**
     * The service name is the same string as the JSON key that TransferValidationResponseData
     * reads.
     */
    override fun getServiceByDefault(): String {
        return "validationVirement"
    }
}
