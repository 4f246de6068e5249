/*
 * BaseResponse subclass typed on JsonValidateCheckOppoResponseData, which names its default
 * service through one overridden method.
 */
package fr.lorveto.checkopposition.domain

import androidx.annotation.Keep
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

@Keep

class JsonValidateCheckOppoResponse : BaseResponse<JsonValidateCheckOppoResponseData>() {
    /**
     * Returns the key of ServiceEndpoint.WS_CHECKOPPO_VALIDATE as this response's default service
     * string.
     */
    override fun getServiceByDefault(): String = ServiceEndpoint.WS_CHECKOPPO_VALIDATE.key
}
