/*
 * Builds a market-data request for the paged bond overview. getQuery picks the WHERE clause from
 * the parameter count, then appends the sort column and order. transform passes the same params
 * map through as the named parameters.
 */
package com.melretix.service.mapper.request.overview

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.request.BondRequestBm
import com.melretix.service.model.service.request.MarketDataRequest

class BondRequestMapper : Transform<BondRequestBm, MarketDataRequest> {
    private fun getQuery(bondRequestBm: BondRequestBm): String {
        // params must be non-null, because the !! below throws a NullPointerException when it is
        // missing.
        val params = bondRequestBm.params
        // A single parameter means only the offset is given, without a bond type
        val baseQuery = if (params!!.size == 1) {
            "SELECT * FROM PagedBondsOverview WHERE offsetvalue=:offsetvalue ORDER BY "
        } else {
            "SELECT * FROM PagedBondsOverview WHERE bondtype=:bondtype and offsetvalue=:offsetvalue ORDER BY "
        }
        // The sort name and order are appended as literal text. For example, sortName "yield" and
        // sortOrder "DESC" give "... ORDER BY yield DESC".
        return StringBuilder(baseQuery)
            .append(bondRequestBm.sortName)
            .append(" ").append(bondRequestBm.sortOrder).toString()
    }

    override fun transform(bondRequestBm: BondRequestBm): MarketDataRequest {
        val query = getQuery(bondRequestBm)
        val params = bondRequestBm.params
        return MarketDataRequest().apply {
            this.query = query
            this.namedParameter = params
        }
    }
}
