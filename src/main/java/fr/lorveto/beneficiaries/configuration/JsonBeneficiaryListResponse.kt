/*
 * Response envelope for the beneficiary list whose default service is the key of the
 * BENEFICIARIES_LIST endpoint.
 */
package fr.lorveto.beneficiaries.configuration

import androidx.annotation.Keep
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

@Keep
class JsonBeneficiaryListResponse : BaseResponse<JsonBeneficiaryListResponseData>() {

    override fun getServiceByDefault(): String = ServiceEndpoint.BENEFICIARIES_LIST.key

}
