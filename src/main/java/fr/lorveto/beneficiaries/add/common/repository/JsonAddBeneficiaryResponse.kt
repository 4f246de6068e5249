/*
 * Typed envelope for the add-beneficiary response, whose data is JsonAddBeneficiaryResponseData;
 * it reports the add-beneficiary endpoint key as its default service.
 */
package fr.lorveto.beneficiaries.add.common.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class JsonAddBeneficiaryResponse : BaseResponse<JsonAddBeneficiaryResponseData>() {

    override fun getServiceByDefault(): String = ServiceEndpoint.TRANSFER_ADD_BENEFICIARY.key
}
