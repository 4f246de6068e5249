/*
 * Mutable summary of one watchlist: absolute and percentage change, both total and intraday, as
 * nullable BigDecimals, plus total value, id, name, state and a code quality string. toString
 * renders every field, quoting the name and code quality, and writes watchlistState last even
 * though it is declared before watchlistId.
 */
package com.melretix.service.model.business.response.watchlist

import java.math.BigDecimal

open class WatchListOverview {
    var totalChange: BigDecimal? = null
    var totalPercentageChange: BigDecimal? = null
    var totalValue: BigDecimal? = null
    var intradayChange: BigDecimal? = null
    var intradayPercentageChange: BigDecimal? = null
    /**
     * Defaults to 0 when never set, as watchlistId also does.
     */
    var watchlistState: Int = 0
    var watchlistId: Long = 0
    var watchlistName: String? = null
    var codeQuality: String? = null

    override fun toString(): String {
        val watchListOverview = StringBuilder("WatchListOverview{")
        watchListOverview.append("totalChange=")
                .append(totalChange)
                .append(", totalPercentageChange=")
                .append(totalPercentageChange)
                .append(", totalValue=")
                .append(totalValue)
                .append(", intradayChange=")
                .append(intradayChange)
                .append(", intradayPercentageChange=")
                .append(intradayPercentageChange)
                .append(", watchlistId=")
                .append(watchlistId)
                .append(", watchlistName='")
                .append(watchlistName)
                .append('\'')
                .append(", codeQuality='")
                .append(codeQuality)
                .append('\'')
                .append(", watchlistState=")
                .append(watchlistState).append('}')
        return watchListOverview.toString()
    }
}
