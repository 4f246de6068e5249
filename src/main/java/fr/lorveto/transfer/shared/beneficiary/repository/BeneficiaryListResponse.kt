/*
 * Envelope for the beneficiary-list reply, typed on BeneficiaryListResponseData. Unknown JSON
 * fields are ignored, and the default service name is "listerBeneficiaires".
 */
package fr.lorveto.transfer.shared.beneficiary.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class BeneficiaryListResponse : BaseResponse<BeneficiaryListResponseData>() {

    override fun getServiceByDefault() = "listerBeneficiaires"
}
