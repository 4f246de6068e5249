/*
 * Defines the response envelope for the SMS verification call, typed on
 * TransferSmsAuthenticationJsonResponseData.
 */
package fr.lorveto.transfer.smsauthentication.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class TransferSmsAuthenticationJsonResponse : BaseResponse<TransferSmsAuthenticationJsonResponseData>() {
    /**
     * Returns the fixed service name "verificationCode" for BaseResponse.
     */
    override fun getServiceByDefault(): String = "verificationCode"
}
