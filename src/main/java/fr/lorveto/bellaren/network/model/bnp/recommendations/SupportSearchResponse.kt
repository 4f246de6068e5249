/*
 * Binds BaseResponse to the JsonSupportSearchResponseData payload.
 */
package fr.lorveto.bellaren.network.model.bnp.recommendations

import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class SupportSearchResponse : BaseResponse<JsonSupportSearchResponseData>() {
    /**
     * The default service key comes from the recommendation support search endpoint.
     */
    override fun getServiceByDefault(): String {
        return ServiceEndpoint.BPF_RECOMMENDATION_SEARCH_SUPPORT.key
    }
}
