/*
 * Response wrapper for the RIB list whose data payload is RibListResponseData, with RIB_LIST_V2 as
 * its default service key.
 */
package fr.lorveto.sharerib.data

import androidx.annotation.Keep

import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

@Keep
class JsonRibListResponse : BaseResponse<RibListResponseData>() {

    override fun getServiceByDefault(): String = ServiceEndpoint.RIB_LIST_V2.key
}
