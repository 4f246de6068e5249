/*
 * Holds one watchlist entry as a flat, mutable data class: identifiers, purchase and price figures
 * as nullable BigDecimal or Date values, then a block of String and Boolean fields, with no logic
 * of its own.
 */
package com.brataza.cci.mobile.module.watchlist.model

import java.math.BigDecimal
import java.util.Date

/**
 * Every parameter has a default, so a no-argument constructor exists. The generated equals,
 * hashCode and copy use all these var properties, so changing one while the object sits in a
 * HashSet or serves as a map key breaks later lookups.
 */
data class WatchListItemVM(
    var id: Int = 0,
    var userId: String? = null,
    var watchlistId: Long = 0,
    var watchlistItemId: Long = 0,
    var instrumentId: String? = null,
    var instrumentIdType: String? = null,
    var stockExchange: String? = null,
    var purchaseQuotation: BigDecimal? = null,
    var purchaseCurrency: String? = null,
    var feeAmount: BigDecimal? = null,
    var securityNominalAmount: BigDecimal? = null,
    var idNotation: Long = 0,
    var currentPrice: BigDecimal? = null,
    var currency: String? = null,
    var itemEvaluationValue: BigDecimal? = null,
    var isin: String? = null,
    var shortName: String? = null,
    var name: String? = null,
    var marketVenueName: String? = null,
    var idSecurityType: Int = 0,
    var performancePercentIntraday: BigDecimal? = null,
    var performanceDate: Date? = null,
    var performanceValue: BigDecimal? = null,
    var exchangeRate: BigDecimal? = null,
    var stockExchangeId: String? = null,
    var userComment: String? = null,

    var purchaseDate: String? = null,
    var latestPrice: String? = null,
    var performanceDateString: String? = null,
    var totalRowValorisation: String? = null,
    var quantityValue: String? = null,
    var perfChangeValue: String? = null,
    var perfPercentValue: String? = null,
    var isTradableInstrument: Boolean? = null
)
