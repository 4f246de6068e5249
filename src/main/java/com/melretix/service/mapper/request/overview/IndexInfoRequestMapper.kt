/*
 * Builds an index-information market-data request, filtered by watchlist name and sorted by the
 * request's field and mode. The watchlist name is bound as the only named parameter.
 */
package com.melretix.service.mapper.request.overview

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.request.IndexInfo
import com.melretix.service.model.service.request.MarketDataRequest

class IndexInfoRequestMapper : Transform<IndexInfo, MarketDataRequest> {
    @JvmField
    val WATCHLISTNAME = "watchlistname"
    override fun transform(requestBm: IndexInfo): MarketDataRequest {
        val marketDataRequest = MarketDataRequest()
        marketDataRequest.query =
            StringBuilder("SELECT * FROM IndexInformation WHERE watchlistname=:watchlistname ORDER BY ")
                .append(requestBm.sortField).append(" ")
                .append(requestBm.sortMode).toString()
        val map = HashMap<String, String?>()
        map[WATCHLISTNAME] = requestBm.watchlistName
        marketDataRequest.namedParameter = map
        return marketDataRequest
    }
}
