/*
 * Reply type for the KeyPass verification call. It sets the BaseResponse payload to
 * TransferVerifyHelloSecureResponseData and fixes the default service name returned below.
 */
package fr.lorveto.transfer.beneficiary.add.repository.keypass

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class TransferVerifyHelloSecureResponse: BaseResponse<TransferVerifyHelloSecureResponseData>() {
  override fun getServiceByDefault(): String {
    return "verifierAuthentForte"
  }
}
