/*
 * Ties the RIB detail reply to its JsonRibDetailResponseData payload through BaseResponse.
 */
package fr.lorveto.bellaren.network.model.bnp.rib

import androidx.annotation.Keep
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * response for the RIB detail request
 */
@Keep
class JsonRibDetailResponse : BaseResponse<JsonRibDetailResponseData>() {
    /**
     * Reports the RIB_LIST_V2 endpoint key, the same key RibListResponse returns.
     */
    override fun getServiceByDefault(): String {
        return ServiceEndpoint.RIB_LIST_V2.key
    }
}
