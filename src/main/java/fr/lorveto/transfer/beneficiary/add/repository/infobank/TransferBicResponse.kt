/*
 * Reply type for the bank-info call. It sets the inherited BaseResponse payload to
 * TransferBicResponseData and supplies a fixed default service name.
 */
package fr.lorveto.transfer.beneficiary.add.repository.infobank

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class TransferBicResponse: BaseResponse<TransferBicResponseData>() {
  /**
   * Keeps Jackson from treating this getter as a JSON property named serviceByDefault.
   */
  @JsonIgnore
  override fun getServiceByDefault(): String {
    return "infosBanque"
  }
}
