/*
 * Describes one market venue for a security: quote strings such as ask, bid and price, venue and
 * country codes, and numeric performance figures. Text fields default to null, while perfDate and
 * perfPercent start at zero, so an unset value cannot be told apart from a real zero.
 */
package com.melretix.service.model.business.response

class MarketSelectionResponseBM {

    var isin: String? = null
    var marketCode: String? = null
    var marketVenueName: String? = null
    var openCloseStatus: String? = null
    var ask: String? = null
    var bid: String? = null
    var perfDate: Long = 0

    var price: String? = null
    var countryCode: String? = null
    var currency: String? = null

    var idNotation: String? = null

    var perfPercent: Double = 0.0

    /**
     * Prints fields in a different order from their declarations and leaves out isin.
     */
    override fun toString(): String {
        val sb = StringBuilder("MarketSelectionResponseBM{")
        sb.append("marketVenueName='").append(marketVenueName).append('\'')
        sb.append(", perfDate=").append(perfDate)
        sb.append(", price='").append(price).append('\'')
        sb.append(", perfPercent=").append(perfPercent)
        sb.append(", currency='").append(currency).append('\'')
        sb.append(", idNotation='").append(idNotation).append('\'')
        sb.append(", ask='").append(ask).append('\'')
        sb.append(", bid='").append(bid).append('\'')
        sb.append(", openCloseStatus='").append(openCloseStatus).append('\'')
        sb.append(", marketCode='").append(marketCode).append('\'')
        sb.append(", countryCode='").append(countryCode).append('\'')
        sb.append("}")
        return sb.toString()
    }


}
