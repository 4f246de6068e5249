/*
 * Typed response of the search service, with a JsonNewMarketSearchData payload; the default
 * service it reports is the search endpoint key from ServiceEndpoint.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.repository

import androidx.annotation.Keep
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

@Keep
class JsonNewMarketSearchResponse : BaseResponse<JsonNewMarketSearchData>() {
    override fun getServiceByDefault(): String =
        ServiceEndpoint.URL_NEW_MARKET_SEARCH.key
}
