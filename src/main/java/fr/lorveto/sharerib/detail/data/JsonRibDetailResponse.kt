/*
 * Typed reply wrapper whose payload is JsonRibDetailResponseData; getServiceByDefault returns the
 * RIB_LIST_V2 endpoint key.
 */
package fr.lorveto.sharerib.detail.data

import androidx.annotation.Keep
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

@Keep
class JsonRibDetailResponse : BaseResponse<JsonRibDetailResponseData>() {
    override fun getServiceByDefault() = ServiceEndpoint.RIB_LIST_V2.key
}
