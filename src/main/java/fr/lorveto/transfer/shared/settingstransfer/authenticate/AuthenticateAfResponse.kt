/*
 * Typed reply of the AF authentication call, with its payload as BnpAuthenticateAfResponseData and
 * "askAF" as the default service name.
 */
package fr.lorveto.transfer.shared.settingstransfer.authenticate

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.transfer.shared.settingstransfer.BnpAuthenticateAfResponseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class AuthenticateAfResponse : BaseResponse<BnpAuthenticateAfResponseData>() {

    override fun getServiceByDefault(): String = "askAF"
}
