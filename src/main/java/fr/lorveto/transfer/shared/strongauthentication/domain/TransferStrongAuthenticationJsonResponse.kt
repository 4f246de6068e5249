/*
 * Jackson-mapped response whose data payload is TransferStrongAuthenticationJsonResponseData. It
 * overrides the base default service name with "virementAuthentForte".
 */
package fr.lorveto.transfer.shared.strongauthentication.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse

/**
 * TransferStrongAuthentication json response
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class TransferStrongAuthenticationJsonResponse : BaseResponse<TransferStrongAuthenticationJsonResponseData>() {

    override fun getServiceByDefault() = "virementAuthentForte"
}
