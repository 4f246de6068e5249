/*
 * Response envelope for the security-check call, typed by BaseResponse with
 * JsonUnitTransferSecurityCheckResponseData, and supplying a fixed default service name through
 * getServiceByDefault.
 */
package fr.lorveto.transfer.confirmation.unit.strongauthentication.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class JsonUnitTransferSecurityCheckResponse : BaseResponse<JsonUnitTransferSecurityCheckResponseData>() {

    override fun getServiceByDefault(): String = "recordVirement"

}
