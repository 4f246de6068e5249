/*
 * Carries one watchlist entry's instrument, exchange and purchase details as eleven nullable
 * fields. An instance starts empty, as a copy of another through copyFrom, or with all fields set
 * at once. Equality and hashing walk the same eleven fields, so two items match only when each
 * field is null in both or equal in both. Every field is mutable and feeds hashCode, so an
 * instance held in a hash-based set or used as a map key must not be changed while it is stored.
 */
package com.melretix.service.model.business.request.watchlist

import java.io.Serializable

class WatchlistItemRequestBM : Serializable {
    var id: Long? = null
    var instrumentIdType: String? = null
    var instrumentId: String? = null
    var stockExchangeId: String? = null
    var exchangeRate: Double? = null
    var purchaseDate: String? = null
    var purchaseQuotation: Double? = null
    var securityNominalAmount: Double? = null
    var feeAmount: Double? = null
    var currency: String? = null
    var userComment: String? = null

    constructor()
    /**
     * Copies every field of item into a new instance. Since purchaseDate starts null here, the
     * null check in copyFrom gives the same result as a plain copy.
     */
    constructor(item: WatchlistItemRequestBM) {
        copyFrom(item)
    }

    /**
     * Sets all eleven fields as given. Kotlin rejects null for the String parameters at the call,
     * so a Java caller passing null gets an exception, while id and the Double amounts may be
     * null.
     */
    constructor(id: Long?,
                instrumentIdType: String,
                instrumentId: String,
                stockExchangeId: String,
                exchangeRate: Double?,
                purchaseDate: String,
                purchaseQuotation: Double?,
                securityNominalAmount: Double?,
                feeAmount: Double?,
                currency: String,
                userComment: String) {
        this.id = id
        this.instrumentIdType = instrumentIdType
        this.instrumentId = instrumentId
        this.stockExchangeId = stockExchangeId
        this.exchangeRate = exchangeRate
        this.purchaseDate = purchaseDate
        this.purchaseQuotation = purchaseQuotation
        this.securityNominalAmount = securityNominalAmount
        this.feeAmount = feeAmount
        this.currency = currency
        this.userComment = userComment
    }

    /**
     * Assigns field by field from wlItem, so both objects share the same String and Double
     * references, which are immutable.
     */
    private fun copyFrom(wlItem: WatchlistItemRequestBM) {
        currency = wlItem.currency
        exchangeRate = wlItem.exchangeRate
        feeAmount = wlItem.feeAmount
        id = wlItem.id
        instrumentId = wlItem.instrumentId
        instrumentIdType = wlItem.instrumentIdType
        // a missing purchase date keeps the current one
        if (wlItem.purchaseDate != null) {
            purchaseDate = wlItem.purchaseDate
        }
        purchaseQuotation = wlItem.purchaseQuotation
        securityNominalAmount = wlItem.securityNominalAmount
        stockExchangeId = wlItem.stockExchangeId
        userComment = wlItem.userComment
    }

    /**
     * Requires the same runtime class, then for each field either null on both sides or equal
     * values. For example, a rate of 0.0 and a null rate do not match.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null) return false
        if (javaClass != obj.javaClass) return false
        val other = obj as WatchlistItemRequestBM
        return if ((currency == null && other.currency == null || currency != null && currency == other.currency) && (exchangeRate == null && other.exchangeRate == null || exchangeRate != null && exchangeRate == other.exchangeRate) && (feeAmount == null && other.feeAmount == null || feeAmount != null && feeAmount == other.feeAmount) && (id == null && other.id == null || id != null && id == other.id) && (instrumentId == null && other.instrumentId == null || instrumentId != null && instrumentId == other.instrumentId) && (instrumentIdType == null && other.instrumentIdType == null || instrumentIdType != null && instrumentIdType == other.instrumentIdType) && (purchaseDate == null && other.purchaseDate == null || purchaseDate != null && purchaseDate == other.purchaseDate) && (purchaseQuotation == null && other.purchaseQuotation == null || purchaseQuotation != null && purchaseQuotation == other.purchaseQuotation) && (securityNominalAmount == null && other.securityNominalAmount == null || securityNominalAmount != null && securityNominalAmount == other.securityNominalAmount) && (stockExchangeId == null && other.stockExchangeId == null || stockExchangeId != null && stockExchangeId == other.stockExchangeId) && (userComment == null && other.userComment == null || userComment != null && userComment == other.userComment)) true else false
    }

    /**
     * Combines the same fields as equals, in the same order, starting at 1, multiplying by 31 per
     * field and adding 0 for a null. With all fields null the value runs 1, 31, 961 and so on, and
     * it wraps past Int.MAX_VALUE at the seventh field without error.
     */
    override fun hashCode(): Int {
        var result = 1
        result = 31 * result + if (currency == null) 0 else currency.hashCode()
        result = 31 * result + if (exchangeRate == null) 0 else exchangeRate.hashCode()
        result = 31 * result + if (feeAmount == null) 0 else feeAmount.hashCode()
        result = 31 * result + if (id == null) 0 else id.hashCode()
        result = 31 * result + if (instrumentId == null) 0 else instrumentId.hashCode()
        result = 31 * result + if (instrumentIdType == null) 0 else instrumentIdType.hashCode()
        result = 31 * result + if (purchaseDate == null) 0 else purchaseDate.hashCode()
        result = 31 * result + if (purchaseQuotation == null) 0 else purchaseQuotation.hashCode()
        result = 31 * result + if (securityNominalAmount == null) 0 else securityNominalAmount.hashCode()
        result = 31 * result + if (stockExchangeId == null) 0 else stockExchangeId.hashCode()
        result = 31 * result + if (userComment == null) 0 else userComment.hashCode()
        return result
    }

    /**
     * Overloads the generated property setter with a no-argument form that sets the rate to 0.0,
     * not null. equals and hashCode then treat this as a distinct value.
     */
    fun setExchangeRate() {
        exchangeRate = 0.0
    }

    /**
     * Prints under the label WatchlistItem. String fields are quoted, while the numbers and
     * purchaseDate are not, and nulls print as null.
     */
    override fun toString(): String {
        return ("WatchlistItem{" +
                "id=" + id +
                ", instrumentIdType='" + instrumentIdType + '\'' +
                ", instrumentId='" + instrumentId + '\'' +
                ", stockExchangeId='" + stockExchangeId + '\'' +
                ", exchangeRate=" + exchangeRate +
                ", purchaseDate=" + purchaseDate +
                ", purchaseQuotation=" + purchaseQuotation +
                ", securityNominalAmount=" + securityNominalAmount +
                ", feeAmount=" + feeAmount +
                ", currency='" + currency + '\'' +
                ", userComment='" + userComment + '\'' +
                '}')
    }
}
