/*
 * Typed response for the advice search, whose data payload is JsonAdviceSearchResponseData.
 */
package fr.lorveto.bellaren.network.model.bnp.document.search.advice

import androidx.annotation.Keep
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

@Keep
class JsonAdviceSearchResponse: BaseResponse<JsonAdviceSearchResponseData>(){
    /**
     * Supplies the DEMAT_ADVICE_SEARCH key as the default service name.
     */
    override fun getServiceByDefault(): String = ServiceEndpoint.DEMAT_ADVICE_SEARCH.key
}
