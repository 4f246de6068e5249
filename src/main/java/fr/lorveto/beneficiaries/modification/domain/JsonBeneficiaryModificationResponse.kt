/*
 * Response envelope for the beneficiary modification call. It carries
 * JsonBeneficiaryModificationResponseData and reports the key of TRANSFER_MODIFICATION_BENEFICIARY
 * as its default service.
 */
package fr.lorveto.beneficiaries.modification.domain

import androidx.annotation.Keep

import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

@Keep
class JsonBeneficiaryModificationResponse : BaseResponse<JsonBeneficiaryModificationResponseData>() {

    override fun getServiceByDefault(): String {
        return ServiceEndpoint.TRANSFER_MODIFICATION_BENEFICIARY.key
    }

}
