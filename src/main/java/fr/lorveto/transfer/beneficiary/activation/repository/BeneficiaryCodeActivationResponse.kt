/*
 * Jackson response envelope for the activation service. Unknown JSON fields are ignored, and @Keep
 * stops code shrinking from removing this reflectively built class.
 */
package fr.lorveto.transfer.beneficiary.activation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class BeneficiaryCodeActivationResponse :
    BaseResponse<BeneficiaryCodeActivationResponseData>() {

    override fun getServiceByDefault() = "activerBeneficiaire"

    companion object {
        const val SERVICE_NAME = "activerBeneficiaire"
    }
}
