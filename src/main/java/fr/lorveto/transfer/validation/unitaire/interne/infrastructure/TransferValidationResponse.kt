/*
 * Typed response wrapper whose payload is TransferValidationResponseData, built on the shared
 * BaseResponse.
 */
package fr.lorveto.transfer.validation.unitaire.interne.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class TransferValidationResponse : BaseResponse<TransferValidationResponseData>() {
    /**
     * The default service name is validationVirement, the same as the data class's JSON key.
     */
    override fun getServiceByDefault(): String = "validationVirement"
}
