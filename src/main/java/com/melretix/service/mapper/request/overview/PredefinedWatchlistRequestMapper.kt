/*
 * Turns a watchlist name into a market-data request for that predefined watchlist's rows, ordered
 * by id. The name is bound as the single named parameter.
 */
package com.melretix.service.mapper.request.overview

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.service.request.MarketDataRequest

class PredefinedWatchlistRequestMapper : Transform<String, MarketDataRequest> {
    /**
     * The map's key must match the :watchlistname placeholder in the query.
     */
    private fun getObjectHashMap(requestData: String): HashMap<String, String> =
        hashMapOf("watchlistname" to requestData)


    override fun transform(requestData: String): MarketDataRequest {
        val watchlistRequest = MarketDataRequest()
        val objectHashMap = getObjectHashMap(requestData)
        watchlistRequest.query =
            "SELECT * FROM PredefinedWatchList where watchlistname=:watchlistname order by id"
        watchlistRequest.namedParameter = objectHashMap
        return watchlistRequest
    }
}
