/*
 * Builds the futures-overview market-data request: a query over the futures source, ordered by the
 * request's sort type and mode, with no named parameters set.
 */
package com.melretix.service.mapper.request.overview

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.request.FuturesRequestBm
import com.melretix.service.model.service.request.MarketDataRequest

class FuturesRequestMapper : Transform<FuturesRequestBm, MarketDataRequest> {
    override fun transform(futuresRequestBm: FuturesRequestBm): MarketDataRequest {
        val marketDataRequest = MarketDataRequest()
        // For example, sortType "name" and sortMode "ASC" give "SELECT * FROM FutureSecuritySource
        // ORDER BY name ASC".
        val query = StringBuilder("SELECT * FROM FutureSecuritySource ORDER BY ")
            .append(futuresRequestBm.sortType)
            .append(" ").append(futuresRequestBm.sortMode).toString()
        marketDataRequest.query = query
        return marketDataRequest
    }
}
