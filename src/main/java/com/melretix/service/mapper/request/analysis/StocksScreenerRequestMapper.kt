/*
 * Builds an ordered ScreenerOverview query from the requested sort field and sort order, and
 * passes an empty parameter map.
 */
package com.melretix.service.mapper.request.analysis

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.request.analysis.StocksScreenerRequestBm
import com.melretix.service.model.service.request.MarketDataRequest

class StocksScreenerRequestMapper : Transform<StocksScreenerRequestBm, MarketDataRequest> {

    override fun transform(request: StocksScreenerRequestBm): MarketDataRequest {
        val sortOrder: String
        // For "risk" the order is inverted: "ASC" becomes "DESC", and any other value becomes
        // "ASC". Other fields keep the requested order unchanged.
        sortOrder = if (request.sortField != "risk") {
            request.sortOrder
        } else if (request.sortOrder == "ASC") {
            "DESC"
        } else {
            "ASC"
        }
        val queryParams = HashMap<String, String>()

        val queryBase =  "Select * from ScreenerOverview ORDER BY ${request.sortField} $sortOrder"
        // A secondary ascending label key is appended unless label is already the sort field.
        val query = if (request.sortField != "label") {
            "$queryBase, label ASC"
        } else {
            queryBase
        }

        return MarketDataRequest(query, queryParams)
    }
}
