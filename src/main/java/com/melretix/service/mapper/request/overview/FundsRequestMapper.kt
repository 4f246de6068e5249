/*
 * Builds a fund-overview market-data request. Fund type and sort type enums are turned into the
 * string codes the query binds, and the sort direction comes from SortByType. An extra
 * businessline filter and parameter are added only when a business line is given.
 */
package com.melretix.service.mapper.request.overview

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.SortByType
import com.melretix.service.model.business.response.FundsRequestBm
import com.melretix.service.model.business.response.FundsRequestBm.FilterSortType
import com.melretix.service.model.business.response.FundsRequestBm.FundOverviewType
import com.melretix.service.model.service.request.MarketDataRequest

class FundsRequestMapper : Transform<FundsRequestBm, MarketDataRequest> {
    /**
     * Any fund type other than the four listed falls back to "fundsBond".
     */
    private fun getFundTypeString(fundOverviewType: FundOverviewType): String {
        return when (fundOverviewType) {
            FundOverviewType.COMMODITIES_FUNDS -> "commoditiesFunds"
            FundOverviewType.CONVERTIBLE_FUNDS -> "convertibleFunds"
            FundOverviewType.FUNDS_STOCK -> "fundsStock"
            FundOverviewType.FUNDS_MONETARY -> "fundsMonetary"
            else -> "fundsBond"
        }
    }

    /**
     * Only the one-year and three-year performance sorts have their own codes. Every other
     * FilterSortType maps to "M*".
     */
    private fun getSortTypeString(filterSortType: FilterSortType): String {
        return when (filterSortType) {
            FilterSortType.PERFORMANCE_1_YEAR -> "1Y"
            FilterSortType.PERFORMANCE_3_YEAR -> "3Y"
            else -> "M*"
        }
    }

    override fun transform(requestBm: FundsRequestBm): MarketDataRequest {
        val businessLine = requestBm.businessLine
        val filterSortType = requestBm.filterSortType
        val fundType = requestBm.fundType
        val sortField = requestBm.sortField
        // Only SortByType.ASCENDING yields "ASC"; any other value yields "DESC".
        val sortDirection = if (SortByType.ASCENDING == requestBm.sortByType) "ASC" else "DESC"
        val namedParameters = HashMap<String, String>()
        namedParameters["fundtype"] = getFundTypeString(fundType)
        namedParameters["sorttype"] = getSortTypeString(filterSortType)
        val marketDataRequest = MarketDataRequest()
        // The query text and the map stay in step, because the businessline placeholder appears
        // only in the branch that also puts that key. For example, businessLine "retail",
        // sortField "name" and ASCENDING give "... businessline=:businessline ORDER BY  name ASC".
        if (businessLine != null) {
            namedParameters["businessline"] = businessLine
            marketDataRequest.query =
                "SELECT * FROM FundSecuritySource WHERE fundtype=:fundtype and sorttype =:sorttype and businessline=:businessline ORDER BY  " +
                sortField + " " + sortDirection
        } else {
            marketDataRequest.query =
                "SELECT * FROM FundSecuritySource WHERE fundtype=:fundtype and sorttype =:sorttype ORDER BY  " +
                sortField + " " + sortDirection
        }
        marketDataRequest.namedParameter = namedParameters
        return marketDataRequest
    }
}
