/*
 * Builds the index-constituent request behind the stock top/flop list. It filters by request
 * parameter and paging offset and sorts by the request's sort type and mode, with both filter
 * values bound as named parameters.
 */
package com.melretix.service.mapper.request.overview

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.request.StockTopFlopRequestBm
import com.melretix.service.model.service.request.MarketDataRequest

class StocksTopFlopRequestMapper : Transform<StockTopFlopRequestBm, MarketDataRequest> {
    private fun getObjectHashMap(requestBm: StockTopFlopRequestBm): HashMap<String, String?> {
        return HashMap<String, String?>().apply {
            // The offset is bound as text, so 40 becomes "40". reqParam is stored even when it is
            // null.
            this["offsetvalue"] = requestBm.offsetValue.toString()
            this["reqparam"] = requestBm.reqParam
        }
    }

    override fun transform(requestBm: StockTopFlopRequestBm): MarketDataRequest {
        val query = StringBuilder(
            "SELECT * FROM IndexConstituentOverview WHERE reqparam=:reqparam and offsetvalue=:offsetvalue ORDER BY "
        )
            .append(requestBm.sortType).append(" ").append(requestBm.sortMode)
        val objectHashMap = getObjectHashMap(requestBm)
        return MarketDataRequest().apply {
            this.query = query.toString()
            this.namedParameter = objectHashMap
        }
    }
}
