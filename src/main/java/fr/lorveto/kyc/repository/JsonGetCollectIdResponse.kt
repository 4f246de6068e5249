/*
 * Response envelope for the collect-id call that carries JsonGetCollectIdResponseData and defaults
 * to the KYC_COLLECTS endpoint key.
 */
package fr.lorveto.kyc.repository

import androidx.annotation.Keep
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

@Keep
class JsonGetCollectIdResponse : BaseResponse<JsonGetCollectIdResponseData>() {
    override fun getServiceByDefault(): String = ServiceEndpoint.KYC_COLLECTS.key
}
