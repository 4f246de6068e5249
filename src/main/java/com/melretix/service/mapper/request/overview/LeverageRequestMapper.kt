/*
 * Builds a leverage-products market-data request. getQuery appends the sort column and order to a
 * product-type filter, and transform binds the product type under the producttype key.
 */
package com.melretix.service.mapper.request.overview

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.request.LeverageRequestBm
import com.melretix.service.model.service.request.MarketDataRequest

class LeverageRequestMapper : Transform<LeverageRequestBm, MarketDataRequest> {
    private fun getQuery(leverageRequestBm: LeverageRequestBm): String {
        return StringBuilder(
            "SELECT * FROM LeverageProducts WHERE producttype=:producttype ORDER BY "
        )
            .append(leverageRequestBm.sortColumn)
            .append(" ").append(leverageRequestBm.sortOrder).toString()
    }

    override fun transform(leverageRequestBm: LeverageRequestBm): MarketDataRequest {
        val query = getQuery(leverageRequestBm)
        val map = HashMap<String, String?>()
        // This key matches the :producttype placeholder. A null productType is stored as a null
        // value rather than left out of the map.
        map["producttype"] = leverageRequestBm.productType
        val marketDataRequest: MarketDataRequest = MarketDataRequest().apply {
            this.query = query
            this.namedParameter = map
        }
        return marketDataRequest
    }
}
