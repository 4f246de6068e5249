/*
 * Builds the top/flop market-overview request as a singleton. The query always filters by
 * watchlist name and block size and is ordered by performance percentage, highest first. The
 * reqparam filter and its parameter are added only when the request carries one.
 */
package com.melretix.service.mapper.request.overview

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.request.MarketOverviewRequestBm
import com.melretix.service.model.service.request.MarketDataRequest

object MarketOverviewTopFlopRequestMapper :
    Transform<MarketOverviewRequestBm, MarketDataRequest> {
    private fun getObjectHashMap(requestBm: MarketOverviewRequestBm): HashMap<String, String?> {
        val map = HashMap<String, String?>()
        map["watchlistname"] = requestBm.watchlistName
        // blockSize is bound as text, so 20 becomes "20".
        map["blocksize"] = requestBm.blockSize.toString()
        requestBm.reqParam?.let {
            map["reqparam"] = it
        }
        return map
    }

    override fun transform(requestBm: MarketOverviewRequestBm): MarketDataRequest {
        val query = StringBuilder("SELECT * FROM TopFlop WHERE watchlistname=:watchlistname and ")
            .append("blocksize=:blocksize ")
        // This null check must agree with the one in getObjectHashMap, so the reqparam placeholder
        // appears exactly when its key is in the map.
        if (requestBm.reqParam != null) {
            query
                .append("and reqparam=:reqparam ")
        }
        query.append("ORDER BY perfpercent DESC")
        val objectHashMap = getObjectHashMap(requestBm)
        val marketDataRequest = MarketDataRequest()
        marketDataRequest.query = query.toString()
        marketDataRequest.namedParameter = objectHashMap
        return marketDataRequest
    }
}
