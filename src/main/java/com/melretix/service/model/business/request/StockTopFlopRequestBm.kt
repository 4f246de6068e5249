/*
 * Top/flop stock request with sort settings, an offset starting at 0 and a request parameter.
 */
package com.melretix.service.model.business.request

class StockTopFlopRequestBm {
    var sortType: String? = null
    var sortMode: String? = null
    var offsetValue = 0
    var reqParam: String? = null
        /**
         * The private setter leaves setRequestParam as the only outside way to set reqParam, and
         * it takes only non-null strings.
         */
        private set
    fun setRequestParam(reqParam: String) {
        this.reqParam = reqParam
    }

    /**
     * Index identifiers kept as strings; SBF_120_INDEX_PARAM matches MarketOverviewRequestBm's
     * constant.
     */
    companion object {
        const val CAC_40_INDEX_PARAM = "324965"
        const val DAX_INDEX_PARAM = "20735"
        const val DJ_INDUSTRIAL_INDEX_PARAM = "324977"
        const val EURO_STOXX_INDEX_PARAM = "193736"
        const val FTSE_MIB_INDEX_PARAM = "7385442"
        const val NASDAQ_100_INDEX_PARAM = "325104"
        const val NASDAQ_COMP_INDEX_PARAM = "324985"
        const val NIKKEI_INDEX_PARAM = "39992190"
        const val S_AND_P_500_INDEX_PARAM = "10407783"
        const val CAC_PME_INDEX_PARAM = "98420253"
        const val SBF_120_INDEX_PARAM = "325013"
        const val STOXX_50_INDEX_PARAM = "1544655"
    }
}
