/*
 * Response envelope for the solicitation call, typed to JsonGetSolicitationResponseData; its
 * default service key is taken from ServiceEndpoint.API_KYC_GSK.
 */
package fr.lorveto.kyc.domain

import androidx.annotation.Keep

import fr.lorveto.shared.android.network.response.BaseResponse

import fr.lorveto.shared.entity.versioning.ServiceEndpoint

@Keep
class JsonGetSolicitationResponse : BaseResponse<JsonGetSolicitationResponseData>() {

    override fun getServiceByDefault() = ServiceEndpoint.API_KYC_GSK.key
}
