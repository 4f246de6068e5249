package com.melretix.service.model.service.request.watchlist

import java.io.Serializable

/**
 * [WatchlistItem] Model
 *
 * Information about a WatchlistItem
 */
class WatchlistItem : Cloneable, Serializable {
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

    /**
     * Null constructor
     */
    constructor()

    /**
     * Constructor with all fields
     *
     * @param id                     Id of the [WatchlistItem]
     * @param instrumentIdType          The ID type of the instrument (ISIN, WKN).
     * @param instrumentId             The ID of the instrument. Depending on the instrIdType  (ISIN, WKN).
     * @param stockExchangeId         The Id of the stock exchange place of the instrument.
     * @param exchangeRate            Exchange rate.
     * @param purchaseDate            Date of purchase.
     * @param purchaseQuotation        Quotation of purchase.
     * @param securityNominalAmount    Security nominal amount (= notional / nominal of the instrument).
     * @param feeAmount                Fee amount.
     * @param currency                currency.
     * @param userComment            Description.
     */
    constructor(
        id:Long?,
        instrumentIdType:String,
        instrumentId:String,
        stockExchangeId:String,
        exchangeRate:Double?,
        purchaseDate:String,
        purchaseQuotation:Double?,
        securityNominalAmount:Double?,
        feeAmount:Double?,
        currency:String,
        userComment:String
    ) {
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
     * Copy constructor
     *
     * @param item     [WatchlistItem] Object to be copied
     */
    constructor(item: WatchlistItem) {
        copyFrom(item)
    }

    /**
     * Copies all values of the given item; purchaseDate only if it is set
     *
     * @param watchlistItem     [WatchlistItem] Object to be copied
     */
    private fun copyFrom(watchlistItem: WatchlistItem) {
        this.currency = watchlistItem.currency
        this.exchangeRate = watchlistItem.exchangeRate
        this.feeAmount = watchlistItem.feeAmount
        this.id = watchlistItem.id
        this.instrumentId = watchlistItem.instrumentId
        this.instrumentIdType = watchlistItem.instrumentIdType
        // A null purchaseDate in the source leaves this item's own value in place. In the copy
        // constructor that value is null anyway, so only clone() can keep a different date.
        watchlistItem.purchaseDate?.let { this.purchaseDate = it }
        this.purchaseQuotation = watchlistItem.purchaseQuotation
        this.securityNominalAmount = watchlistItem.securityNominalAmount
        this.stockExchangeId = watchlistItem.stockExchangeId
        this.userComment = watchlistItem.userComment

    }

    /**
     * Clone Function
     *
     * @return  [WatchlistItem] Object
     * @throws CloneNotSupportedException   Exception is thrown
     */
    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        // super.clone() already copies every field shallowly; copyFrom then writes the same values
        // again, so the result equals the original field for field.
        val clone = super.clone() as WatchlistItem
        clone.copyFrom(this)
        return clone
    }

    /**
     * Resets exchangeRate to 0.0
     */
    fun setExchangeRate() {
        // Despite the setter-like name this takes no argument and always sets exchangeRate to 0.0,
        // which equals() then treats as different from null.
        run { this.exchangeRate = 0.0 }
    }

    /**
     * String representation of the [WatchlistItem] object
     *
     * @return String representation of the [WatchlistItem] object
     */
    override fun toString(): String {
        return ("WatchlistItem{"
            + "id=" + id
            + ", instrumentIdType='" + instrumentIdType + '\''.toString()
            + ", instrumentId='" + instrumentId + '\''.toString()
            + ", stockExchangeId='" + stockExchangeId + '\''.toString()
            + ", exchangeRate=" + exchangeRate
            + ", purchaseDate=" + purchaseDate
            + ", purchaseQuotation=" + purchaseQuotation
            + ", securityNominalAmount=" + securityNominalAmount
            + ", feeAmount=" + feeAmount
            + ", currency='" + currency + '\''.toString()
            + ", userComment='" + userComment + '\''.toString()
            + '}'.toString())
    }

    /**
     * Equals Function
     *
     * @param obj   [WatchlistItem]
     * @return  Boolean value indicating match of objects
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj)
            return true
        if (obj == null)
            return false
        if (javaClass != obj.javaClass)
            return false

        val other = obj as WatchlistItem

        // Each check counts two nulls as a match and one null as a mismatch. Double fields compare
        // as boxed values, so 0.0 and -0.0 differ while two NaN values match.
        val currencyMatches = if (this.currency == null && other.currency == null) true else currency != null && currency == other.currency

        val exchangeRateMatches = if (this.exchangeRate == null && other.exchangeRate == null) true else exchangeRate != null && exchangeRate == other.exchangeRate

        val feeAmountMatches = if (this.feeAmount == null && other.feeAmount == null) true else feeAmount != null && feeAmount == other.feeAmount

        val idMatches = if (this.id == null && other.id == null) true else id != null && id == other.id

        val instrumentIdMatches = if (this.instrumentId == null && other.instrumentId == null) true else instrumentId != null && instrumentId == other.instrumentId

        val instrumentIdTypeMatches = if (this.instrumentIdType == null && other.instrumentIdType == null) true else instrumentIdType != null && instrumentIdType == other.instrumentIdType

        val purchaseDateMatches = if (this.purchaseDate == null && other.purchaseDate == null) true else purchaseDate != null && purchaseDate == other.purchaseDate

        val purchaseQuotationMatches = if (this.purchaseQuotation == null && other.purchaseQuotation == null) true else purchaseQuotation != null && purchaseQuotation == other.purchaseQuotation

        val securityNominalAmountMatches = if (this.securityNominalAmount == null && other.securityNominalAmount == null) true else securityNominalAmount != null && securityNominalAmount == other.securityNominalAmount

        val stockExchangeIdMatches = if (this.stockExchangeId == null && other.stockExchangeId == null) true else stockExchangeId != null && stockExchangeId == other.stockExchangeId

        val userCommentMatches = if (this.userComment == null && other.userComment == null) true else userComment != null && userComment == other.userComment


        // All eleven fields take part, including id, so two items for the same instrument with
        // different ids are not equal.
        return currencyMatches && exchangeRateMatches && feeAmountMatches && idMatches && instrumentIdMatches &&
            instrumentIdTypeMatches && purchaseDateMatches && purchaseQuotationMatches &&
            securityNominalAmountMatches && stockExchangeIdMatches && userCommentMatches
    }

    /**
     * Hashcode Function
     *
     * @return Integer result
     */
    override fun hashCode(): Int {
        // The fields are hashed in the same set as equals() uses, so equal items always give equal
        // hashes; a null field counts as 0. Starting from 31 works like folding in a leading 1:
        // with every field null the result is 31 times 31 to the eleventh power, overflowing as
        // Int.
        var result = 31 + (currency?.hashCode() ?: 0)
        result = 31 * result + (exchangeRate?.hashCode() ?: 0)
        result = 31 * result + (feeAmount?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (instrumentId?.hashCode() ?: 0)
        result = 31 * result + (instrumentIdType?.hashCode() ?: 0)
        result = 31 * result + (purchaseDate?.hashCode() ?: 0)
        result = 31 * result + (purchaseQuotation?.hashCode() ?: 0)
        result = 31 * result + (securityNominalAmount?.hashCode() ?: 0)
        result = 31 * result + (stockExchangeId?.hashCode() ?: 0)
        result = 31 * result + (userComment?.hashCode() ?: 0)
        return result
    }
}
