/*
 * Holds one order book row with bid and ask prices, order counts and volumes, all as nullable
 * strings. Equality and hashing both use the same six fields, so two rows are equal only when
 * every field matches, and equal rows give equal hashes.
 */
package com.melretix.service.model.business.response

class OrderBook {

    var bid: String? = null
    var numberOrdersBid: String? = null
    var volumeBid: String? = null

    var ask: String? = null
    var numberOrdersAsk: String? = null
    var volumeAsk: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so a subclass instance is never equal to an OrderBook.
        if (other?.javaClass != javaClass) return false

        other as OrderBook

        if (bid != other.bid) return false
        if (numberOrdersBid != other.numberOrdersBid) return false
        if (volumeBid != other.volumeBid) return false
        if (ask != other.ask) return false
        if (numberOrdersAsk != other.numberOrdersAsk) return false
        if (volumeAsk != other.volumeAsk) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, and each later step multiplies by 31; for example, a row with every
        // field null hashes to 0.
        var result = bid?.hashCode() ?: 0
        result = 31 * result + (numberOrdersBid?.hashCode() ?: 0)
        result = 31 * result + (volumeBid?.hashCode() ?: 0)
        result = 31 * result + (ask?.hashCode() ?: 0)
        result = 31 * result + (numberOrdersAsk?.hashCode() ?: 0)
        result = 31 * result + (volumeAsk?.hashCode() ?: 0)
        return result
    }

}
