/*
 * Holds a buy/sell volume split for one notation and ISIN, with bid and ask shares as percentages,
 * and renders them as one readable string.
 */
package com.melretix.service.model.business.response

class BuySellRatioResponseBM {
    var idNotation: String? = null
    var isin: String? = null
    var language: String? = null
    /**
     * Both percentages default to 0.0, so an unfilled instance reports no volume on either side.
     */
    var volumeBidPercent: Double = 0.0
    var volumeAskPercent: Double = 0.0

    override fun toString(): String {
        return "BuySellRatioResponseBM{" +
                "idNotation='" + idNotation + '\''.toString() +
                ", isin='" + isin + '\''.toString() +
                ", language='" + language + '\''.toString() +
                ", volumeAskPercent=" + volumeAskPercent +
                ", volumeBidPercent=" + volumeBidPercent +
                '}'.toString()
    }
}
