/*
 * Market selection request naming an instrument by ISIN and instrument id, both nullable, with a
 * readable toString.
 */
package com.melretix.service.model.business.request

class MarketSelectionRequestBm {
    var isin: String? = null
    var idinstrument: String? = null

    override fun toString(): String {
        return "MarketSelectionRequestBm(" +
                "isin=$isin, " +
                "idinstrument=$idinstrument" +
                ")"
    }
}
