/*
 * Builds a GraphData query for a notation and a graph type, and adds an optional source type
 * filter in the same way as the quote history mapper.
 */
package com.melretix.service.mapper.request.snapshot

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.request.RealTimeGraphDataRequestBM
import com.melretix.service.model.service.request.MarketDataRequest

import java.util.HashMap

class RealTimeGraphDataRequestMapper : Transform<RealTimeGraphDataRequestBM, MarketDataRequest> {
    override fun transform(requestBm: RealTimeGraphDataRequestBM): MarketDataRequest {
        val marketDataRequest = MarketDataRequest()
        val namedParameter = HashMap<String, String?>().apply {
            this["idnotation"] = requestBm.idnotation
            this["graphtype"] = requestBm.graphType.toString()
        }
        val sourceType = requestBm.sourceType
        var sourceTypeWhereClause = ""
        // The clause and its parameter are added together so that every placeholder in the final
        // query has a map entry, and with a null or empty source type the query ends after
        // graphtype=:graphtype.
        if (!sourceType.isNullOrEmpty()) {
            sourceTypeWhereClause = " AND sourcetype=:sourcetype"
            namedParameter["sourcetype"] = sourceType
        }
        val query = "SELECT * FROM GraphData WHERE idnotation=:idnotation AND graphtype=:graphtype$sourceTypeWhereClause"
        marketDataRequest.setQuery(query)
        marketDataRequest.setNamedParameter(namedParameter)
        return marketDataRequest
    }
}
