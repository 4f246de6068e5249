/*
 * Response wrapper for OTP validation, binding its payload as JsonValidateOtpData through
 * BaseResponse.
 */
package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class ValidateOtpResponse : BaseResponse<JsonValidateOtpData>() {
    /**
     * The default service name for this response is WS_ECONSENTEMENT_INITIALISER.
     */
    override fun getServiceByDefault() = "WS_ECONSENTEMENT_INITIALISER"
}
