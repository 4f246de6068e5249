/*
 * Mutable quote record for one exchange. All text fields are nullable and default to null,
 * isMarketDataError defaults to false, and idNotation and idnotation are separate fields.
 */
package com.melretix.cci.mobile.module.core.service.events

data class ExchangeDetails(
    var idNotation: String? = null,
    var perfpercent: String? = null,
    var exchangeName: String? = null,
    var exchangeID: String? = null,
    var marketStatus: String? = null,
    var isin: String? = null,
    var perfdate: String? = null,
    var codemarket: String? = null,
    var idnotation: String? = null,
    var ask: String? = null,
    var perfvalue: String? = null,
    var price: String? = null,
    var currency: String? = null,
    var bid: String? = null,
    var isMarketDataError: Boolean = false
)
