/*
 * Mutable model of one watchlist entry: identifiers, purchase data, current pricing and
 * performance figures, most of them nullable. The copy constructor goes through copyFrom and takes
 * only a subset of fields, leaving the rest at their defaults. toString renders nearly every field
 * for logging.
 */
package com.melretix.service.model.business.response.watchlist

import java.math.BigDecimal
import java.util.Date

class WatchListItem {
    /**
     * Int, while watchlistId and watchlistItemId are Long; copyFrom carries id over but neither of
     * the other two.
     */
    var id: Int = 0
    var userId: String? = null
    var watchlistId: Long = 0
    var watchlistItemId: Long = 0
    var instrumentId: String? = null
    var instrumentIdType: String? = null
    var stockExchange: String? = null
    var purchaseQuotation: BigDecimal? = null
    var purchaseCurrency: String? = null
    var feeAmount: BigDecimal? = null
    var securityNominalAmount: BigDecimal? = null
    var idNotation: Long = 0
    var currentPrice: BigDecimal? = null
    var currency: String? = null
    var itemEvaluationValue: BigDecimal? = null
    var isin: String? = null
    var shortName: String? = null
    var name: String? = null
    var marketVenueName: String? = null
    var idSecurityType: Int = 0
    var performancePercentIntraday: BigDecimal? = null
    var performanceDate: Date? = null
    var exchangeRate: BigDecimal? = null
    var stockExchangeId: String? = null
    var userComment: String? = null
    var purchaseDate: String? = null
    var performanceValue: BigDecimal? = null

    /**
     * Leaves the five numeric ids at 0 and every nullable field null.
     */
    constructor()

    /**
     * Only the ten fields assigned in copyFrom reach the new object, so userId, watchlistId, isin,
     * name, currentPrice and the performance figures end up null or 0 on the copy.
     */
    constructor(item: WatchListItem) {
        this.copyFrom(item)
    }

    /**
     * References are assigned directly, so both objects share the same BigDecimal and String
     * instances; these types are immutable, so neither object can change the other's values
     * through them.
     */
    private fun copyFrom(item: WatchListItem) {
        this.currency = item.currency
        this.exchangeRate = item.exchangeRate
        this.feeAmount = item.feeAmount
        this.id = item.id
        this.instrumentId = item.instrumentId
        this.instrumentIdType = item.instrumentIdType
        this.purchaseQuotation = item.purchaseQuotation
        this.securityNominalAmount = item.securityNominalAmount
        this.stockExchangeId = item.stockExchangeId
        this.userComment = item.userComment
    }

    /**
     * Takes no argument, so it does not clash with the property's generated JVM setter
     * setExchangeRate(BigDecimal). The BigDecimal(Double) constructor turns 0.00 into 0 with scale
     * 0, not 0.00.
     */
    fun setExchangeRate() {
        this.exchangeRate = BigDecimal(0.00)
    }

    /**
     * Quoted fields print as 'null' when unset, and performanceValue is not part of the output.
     * performanceDate is rendered with Date.toString, so its text follows the default time zone.
     */
    override fun toString(): String {
        val watchListItemstringBuilder = StringBuilder("WatchListItem{")
        watchListItemstringBuilder.append("id=")
                .append(id)
                .append(", userId='")
                .append(userId).append('\'')
                .append(", watchlistId=")
                .append(watchlistId)
                .append(", watchlistItemId=")
                .append(watchlistItemId)
                .append(", instrumentId='")
                .append(instrumentId).append('\'')
                .append(", instrumentIdType='")
                .append(instrumentIdType).append('\'')
                .append(", stockExchange='")
                .append(stockExchange).append('\'')
                .append(", purchaseQuotation=")
                .append(purchaseQuotation)
                .append(", purchaseCurrency='")
                .append(purchaseCurrency).append('\'')
                .append(", feeAmount=")
                .append(feeAmount)
                .append(", securityNominalAmount=")
                .append(securityNominalAmount)
                .append(", idNotation=")
                .append(idNotation)
                .append(", currentPrice=")
                .append(currentPrice)
                .append(", currency='")
                .append(currency).append('\'')
                .append(", itemEvaluationValue=")
                .append(itemEvaluationValue)
                .append(", isin='").append(isin).append('\'')
                .append(", shortName='").append(shortName).append('\'')
                .append(", name='")
                .append(name).append('\'')
                .append(", marketVenueName='").append(marketVenueName).append('\'')
                .append(", idSecurityType=")
                .append(idSecurityType)
                .append(", performancePercentIntraday=")
                .append(performancePercentIntraday)
                .append(", performanceDate=")
                .append(performanceDate)
                .append(", exchangeRate=")
                .append(exchangeRate)
                .append(", stockExchangeId=")
                .append(stockExchangeId)
                .append(", userComment=")
                .append(userComment)
                .append(", purchaseDate=")
                .append(purchaseDate).append('}')
        return watchListItemstringBuilder.toString()
    }
}
