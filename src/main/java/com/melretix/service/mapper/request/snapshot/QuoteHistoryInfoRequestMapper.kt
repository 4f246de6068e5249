/*
 * Builds a QuoteHistoryInfo query for a notation and a quote type, and adds a source type filter
 * only when the request carries one.
 */
package com.melretix.service.mapper.request.snapshot

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.request.RealTimeGraphDataRequestBM
import com.melretix.service.model.service.request.MarketDataRequest

import java.util.HashMap

class QuoteHistoryInfoRequestMapper : Transform<RealTimeGraphDataRequestBM, MarketDataRequest> {
    override fun transform(requestBm: RealTimeGraphDataRequestBM): MarketDataRequest {
        val marketDataRequest = MarketDataRequest()
        val namedParameter = HashMap<String, String?>().apply {
            this["idnotation"] = requestBm.idnotation
            // The request's graphType is bound under the quotetype key, which matches the
            // quotetype column in the query.
            this["quotetype"] = requestBm.graphType.toString()
        }
        val sourceType = requestBm.sourceType
        var sourceTypeWhereClause = ""
        // A null or empty source type adds neither the clause nor the parameter, so the query and
        // the map stay in step; for example, a source type of "X" appends " AND
        // sourcetype=:sourcetype" and binds "X".
        if (!sourceType.isNullOrEmpty()) {
            sourceTypeWhereClause = " AND sourcetype=:sourcetype"
            namedParameter["sourcetype"] = sourceType
        }
        val query =
            "SELECT * FROM QuoteHistoryInfo  WHERE idnotation=:idnotation AND quotetype=:quotetype$sourceTypeWhereClause"
        marketDataRequest.setQuery(query)
        marketDataRequest.setNamedParameter(namedParameter)
        return marketDataRequest
    }

}
