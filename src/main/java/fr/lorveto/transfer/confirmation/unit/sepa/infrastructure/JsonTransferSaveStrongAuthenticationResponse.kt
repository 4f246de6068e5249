/*
 * Wraps the strong-authentication save response in BaseResponse, typed to carry
 * JsonTransferStrongAuthentication, and reports "virementAuthentForte" as its default service.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class JsonTransferSaveStrongAuthenticationResponse:  BaseResponse<JsonTransferStrongAuthentication>() {

    override fun getServiceByDefault(): String = "virementAuthentForte"

}
