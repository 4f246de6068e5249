/*
 * Builds a stock top/flop overview request for a list of ISINs. It binds them as positional query
 * parameters rather than named ones.
 */
package com.melretix.service.mapper.request.overview

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.mapper.request.utils.MapperUtils
import com.melretix.service.model.service.request.MarketDataRequest
import java.util.LinkedList

class StocksTopFlopOverviewMapper : Transform<List<String>, MarketDataRequest> {
    override fun transform(isinList: List<String>): MarketDataRequest {
        // Duplicates are dropped while keeping first-seen order. For example, [A, B, A] becomes
        // [A, B], and size 2 is passed to MapperUtils.getOrClauseForIsin, whose result is appended
        // after the first "isin =?".
        val queryFields = LinkedList<String>(isinList.distinct())
        // One placeholder per distinct ISIN, matching the bound parameters
        val query = StringBuilder(
            "SELECT * FROM StockTopFlopOverview WHERE isin " +
                    "=?"
        )
            .append(MapperUtils.getOrClauseForIsin(queryFields.size)).toString()
        val marketDataRequest = MarketDataRequest()
        marketDataRequest.queryParameters = queryFields
        marketDataRequest.query = query
        return marketDataRequest
    }
}
