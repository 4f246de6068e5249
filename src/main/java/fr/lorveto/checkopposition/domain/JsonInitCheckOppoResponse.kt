/*
 * Binds the cheque opposition init response to JsonInitCheckOppoResponseData and reports the
 * WS_CHECKOPPO_INIT key as its default service.
 */
package fr.lorveto.checkopposition.domain

import androidx.annotation.Keep
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

@Keep
class JsonInitCheckOppoResponse : BaseResponse<JsonInitCheckOppoResponseData>() {

    override fun getServiceByDefault(): String {
        return ServiceEndpoint.WS_CHECKOPPO_INIT.key
    }

}
