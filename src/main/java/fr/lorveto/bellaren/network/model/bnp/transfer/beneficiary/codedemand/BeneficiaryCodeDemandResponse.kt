/*
 * Response envelope for the activation-code request, typed to BeneficiaryCodeDemandResponseData
 * through BaseResponse.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.beneficiary.codedemand

import fr.lorveto.shared.android.network.response.BaseResponse

class BeneficiaryCodeDemandResponse : BaseResponse<BeneficiaryCodeDemandResponseData>() {
    override fun getServiceByDefault(): String {
        return DEFAULT_SERVICE_NAME
    }

    companion object {
        /**
         * A mutable var with static accessors for Java, so reassigning it changes what
         * getServiceByDefault returns.
         */
        @JvmStatic
        var DEFAULT_SERVICE_NAME = "demanderCodeActivation"
    }
}
