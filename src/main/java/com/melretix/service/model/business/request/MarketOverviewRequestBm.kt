/*
 * Market overview request naming a watchlist, a block size and a request parameter; blockSize is 0
 * until set.
 */
package com.melretix.service.model.business.request

class MarketOverviewRequestBm {
    var watchlistName: String? = null
    /**
     * Requested block sizes
     */
    var blockSize = 0
    var reqParam: String? = null

    override fun toString(): String {
        return "MarketOverviewRequestBm(watchlistName=$watchlistName, blockSize=$blockSize, reqParam=$reqParam)"
    }

    companion object {
        /**
         * Same value as StockTopFlopRequestBm.SBF_120_INDEX_PARAM.
         */
        const val SBF_120_INDEX_ID_NOTATION = "325013"
    }
}
