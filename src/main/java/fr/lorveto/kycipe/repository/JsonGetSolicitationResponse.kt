/*
 * Response envelope for the solicitation call that carries JsonGetSolicitationResponseData and
 * defaults to the API_KYC_GSK endpoint key.
 */
package fr.lorveto.kycipe.repository

import androidx.annotation.Keep
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

@Keep
class JsonGetSolicitationResponse : BaseResponse<JsonGetSolicitationResponseData>() {
    override fun getServiceByDefault(): String = ServiceEndpoint.API_KYC_GSK.key
}
