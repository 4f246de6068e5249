/*
 * Mutable holder of one labelled value and its currency, tied to an instrument by id, notation and
 * ISIN.
 */
package com.melretix.service.model.business.response.snapshot

class QuoteChangeIndicator {
    var id: Int = 0
    var idInstrument: String? = null
    var idnotation: String? = null
    var isin: String? = null
    var labelName: String? = null
    var labelValue: String? = null
    var currency: String? = null
}
