/*
 * Builds an ordered query over IndicesAnalysisOverview from the requested sort field and sort
 * order, with an empty map of named parameters.
 */
package com.melretix.service.mapper.request.analysis

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.request.analysis.IndicesAnalysisRequestBm
import com.melretix.service.model.service.request.MarketDataRequest

class IndicesAnalysisRequestMapper : Transform<IndicesAnalysisRequestBm, MarketDataRequest> {

    override fun transform(request: IndicesAnalysisRequestBm): MarketDataRequest {
        val queryBase =  "Select * from IndicesAnalysisOverview ORDER BY ${request.sortField} ${request.sortOrder}"
        // Rows are tie-broken by label in ascending order. For example, sortField "change" with
        // "DESC" gives "ORDER BY change DESC, label ASC". Sorting by label already orders by it,
        // so no second key is added.
        val query = if (request.sortField != "label") {
            "$queryBase, label ASC"
        } else {
            queryBase
        }
      val queryParams = HashMap<String, String>()
      return MarketDataRequest(query, queryParams)
    }
}
