/*
 * Ties the RIB list reply to its RibListResponseData payload through BaseResponse.
 */
package fr.lorveto.bellaren.network.model.bnp.rib

import androidx.annotation.Keep
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * response for the RIB list request
 */
@Keep
class RibListResponse : BaseResponse<RibListResponseData>() {
    /**
     * Default service key, shared with JsonRibDetailResponse.
     */
    override fun getServiceByDefault(): String {
        return ServiceEndpoint.RIB_LIST_V2.key
    }
}
