/*
 * Response envelope for the collect-id call, with a JsonGetCollectIdResponseData payload; its
 * default service key comes from ServiceEndpoint.KYC_COLLECTS rather than a string literal.
 */
package fr.lorveto.kyc.domain

import androidx.annotation.Keep

import fr.lorveto.shared.android.network.response.BaseResponse

import fr.lorveto.shared.entity.versioning.ServiceEndpoint

@Keep
class JsonGetCollectIdResponse : BaseResponse<JsonGetCollectIdResponseData>() {
    override fun getServiceByDefault() = ServiceEndpoint.KYC_COLLECTS.key
}
