/*
 * Holds one index quote's identifiers, price, performance figures, opening price and volume, all
 * as nullable strings defaulting to null.
 */
package com.melretix.cci.mobile.module.core.service.model.overview

data class Index(
    var name: String? = null,
    var homeCode: String? = null,
    var isin: String? = null,
    var wkn: String? = null,
    var price: String? = null,
    var perfPercent: String? = null,
    var perfPercent1Y: String? = null,
    var perfPercent3Y: String? = null,
    var openingPrice: String? = null,
    var volume: String? = null
)
