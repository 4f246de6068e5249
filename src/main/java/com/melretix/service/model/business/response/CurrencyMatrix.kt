/*
 * Holds one currency pair, identified by from and to ids, with its last price kept as a string
 * rather than a number; toString quotes each value.
 */
package com.melretix.service.model.business.response

class CurrencyMatrix {
    var lastPrice: String? = null
    var currencyFromId: String? = null
    var currencyToId: String? = null

    override fun toString(): String {
        return "CurrencyMatrix{" +
                "currencyFromId='" + currencyFromId + '\''.toString() +
                ", currencyToId='" + currencyToId + '\''.toString() +
                ", lastPrice='" + lastPrice + '\''.toString() +
                '}'.toString()
    }
}
