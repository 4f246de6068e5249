/*
 * Typed response whose BaseResponse payload is LifeInsuranceSynthesisData, with "infosContrat"
 * reported as its default service name.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.shared.android.network.response.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
class LifeInsuranceContractResponse : BaseResponse<LifeInsuranceSynthesisData>() {
    override fun getServiceByDefault(): String {
        return "infosContrat"
    }
}
