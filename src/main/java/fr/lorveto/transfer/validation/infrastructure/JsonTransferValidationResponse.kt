/*
 * Response envelope for transfer validation, typed with JsonTransferValidationResponseData as its
 * payload.
 */
package fr.lorveto.transfer.validation.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class JsonTransferValidationResponse :
    BaseResponse<JsonTransferValidationResponseData>() {

    /**
     * Default service name, the same string as the JSON key read by the data class.
     */
    override fun getServiceByDefault(): String = "validationVirement"
}
