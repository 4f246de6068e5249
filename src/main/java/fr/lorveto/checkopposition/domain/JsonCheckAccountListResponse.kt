/*
 * Binds the cheque account list response to JsonCheckAccountListResponseData and reports the
 * WS_CHECKOPPO_LIST_CHECK_ACCOUNT key as its default service.
 */
package fr.lorveto.checkopposition.domain

import androidx.annotation.Keep
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

@Keep
class JsonCheckAccountListResponse : BaseResponse<JsonCheckAccountListResponseData>() {

    override fun getServiceByDefault(): String {
        return ServiceEndpoint.WS_CHECKOPPO_LIST_CHECK_ACCOUNT.key
    }

}
