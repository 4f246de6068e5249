/*
 * Response type whose payload is RibListResponseData. Its default service key is taken from the
 * RIB_LIST_V2 endpoint.
 */
package fr.lorveto.sharerib.repository

import androidx.annotation.Keep
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

@Keep
class JsonRibListResponse : BaseResponse<RibListResponseData>() {
    override fun getServiceByDefault(): String = ServiceEndpoint.RIB_LIST_V2.key
}
