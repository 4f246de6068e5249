/*
 * Mutable holder for quote history parameters: notation, quote and source types, price and volume
 * figures, language and profile, each nullable and null until set.
 */
package com.melretix.service.model.business.request

/**
 * Businessmodel for quotehistory
 */
class QuoteHistoryInfoBm {
    var idnotation: String? = null
    /**
     * Held as an Int, unlike the string-typed sourcetype.
     */
    var quotetype: Int? = null
    var openprice: Double? = null
    var totalquantity: Double? = null
    var totalvolume: Double? = null
    var sourcetype: String? = null
    var lowprice: Double? = null
    var highprice: Double? = null
    var previousprice: Double? = null
    var language: String? = null
    var profile: String? = null

    /**
     * Lists every property in declaration order; unset ones print as null.
     */
    override fun toString(): String {
        return "QuoteHistoryInfoBm(" +
                "idnotation=$idnotation, " +
                "quotetype=$quotetype, " +
                "openprice=$openprice, " +
                "totalquantity=$totalquantity, " +
                "totalvolume=$totalvolume, " +
                "sourcetype=$sourcetype, " +
                "lowprice=$lowprice, " +
                "highprice=$highprice, " +
                "previousprice=$previousprice, " +
                "language=$language, " +
                "profile=$profile" +
                ")"
    }
}
