package fr.lorveto.bourse.newmarket.domain

import androidx.annotation.Keep
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Data sent by the back for a get new market news request.
 */
@Keep
class JsonNewMarketNewsResponse : BaseResponse<JsonNewsResponseData>() {

    /**
     * Names the endpoint this response belongs to when no other service is given; the key comes
     * from the shared endpoint registry.
     */
    override fun getServiceByDefault() = ServiceEndpoint.URL_NEW_MARKET_NEWS_SERVICE.key
}
