/*
 * Jackson target for the code-demand reply, wrapping BeneficiaryCodeDemandResponseData. The
 * default service name is a shared constant, so ErrorCodeDemandRepository reports its errors under
 * the same name.
 */
package fr.lorveto.transfer.beneficiary.codedemand.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.shared.android.network.response.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class JsonBeneficiaryCodeDemandResponse : BaseResponse<BeneficiaryCodeDemandResponseData>() {
    override fun getServiceByDefault(): String = DEFAULT_SERVICE_NAME

    companion object {
        @JvmStatic
        val DEFAULT_SERVICE_NAME =
            "demanderCodeActivation"
    }
}
