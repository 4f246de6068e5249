/*
 * Response wrapper for video news whose payload is JsonNewsVideoResponseData, naming the video
 * news endpoint key as its default service.
 */
package fr.lorveto.bourse.newmarket.domain

import androidx.annotation.Keep
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

@Keep
class JsonNewMarketNewsVideoResponse : BaseResponse<JsonNewsVideoResponseData>() {

    override fun getServiceByDefault() = ServiceEndpoint.URL_NEW_MARKET_VIDEO_NEWS_SERVICE.key
}
