/*
 * Holds the display data for one listed security as a mutable, serializable record of identifiers,
 * names, market and venue references, price and performance figures, ratings and volumes. Every
 * property has a default, so an instance can be built empty and filled in field by field.
 * Equality, hashing and the string form are written out by hand over the constructor properties in
 * declaration order. A property added to the constructor takes part in none of the three until it
 * is also added to each override by hand.
 */
package com.melretix.cbmd.snapshot.viewmodel

import com.melretix.cbmd.utils.Country
import com.melretix.cbmd.utils.ExchangeMarket
import com.melretix.cbmd.utils.MarketStatus
import java.io.Serializable
import java.math.BigDecimal

/**
 * Every property is a var, so changing a field of an instance already used as a key in a HashMap
 * or HashSet changes its hash and equality and leaves it unreachable there. Serializing an
 * instance succeeds only if the Country, ExchangeMarket and MarketStatus values it holds are
 * serializable too. The data class still generates copy() and componentN() from these properties.
 */
data class SecurityInformationVM (
        var idInstrument: String? = null,
        var idNotation: String? = null,
        var isin: String? = null,
        var wkn: String? = null,
        var name: String? = null,
        var shortName: String? = null,
        var nameSecurityType: String? = null,
        var nameSubSecurityType: String? = null,
        var idSecurityType: Int = 0,
        var idSuspended: Int = 0,
        var idIstradable: Int = 0,
        var isAlertAllowed: Int = 0,
        var country: Country? = null,
        var exchangeMarket: ExchangeMarket? = null,
        var marketVenueName: String? = null,
        var currency: String? = null,
        var currentPrice: String = "",
        var perfSortPercent: String = "",
        var perfValue: String = "",
        var perfValueString: String? = null,
        var perfDateAndTime: String? = null,
        var perfDate: String? = null,
        var perfPercentCurYear: BigDecimal? = null,
        var perfPercent1y: BigDecimal? = null,
        var perfPercent3y: BigDecimal? = null,
        var homeCode: String? = null,
        var ask: String? = null,
        var bid: String? = null,
        var profile: String? = null,
        var risk: Int = 0,
        var codeQuality: String? = null,
        var state: MarketStatus? = null,
        var morningStarRating: Int = 0,
        var nameIssuer: String? = null,
        var isinUnderLying: String? = null,
        var alterMarkCode: String? = null,
        var actMarketCode: String? = null,
        var volume: BigDecimal? = null,
        var totalVolume: BigDecimal? = null,
        var amountTotal: Int = 0,
        var indiceinstrumentname: String? = null,
        var securityCodeType: Int = 0,
        var yield: BigDecimal? = null,
        var openPrice: BigDecimal? = null,
        var multiTypePrice: String? = null
) : Serializable{

    // Two instances are equal only when every listed property matches. The BigDecimal properties
    // use BigDecimal.equals, which also compares scale, so a volume of 1.0 and one of 1.00 make
    // two records unequal.
    override fun equals(other: Any?): Boolean {
        // The same reference is equal to itself without comparing any fields.
        return if (this === other) {
            true
        } else {
            // The is check returns false for null and for any other type, and a data class cannot
            // be subclassed, so only another SecurityInformationVM can pass. Kotlin's == on
            // nullable properties treats two nulls as equal and otherwise calls equals. The &&
            // chain stops at the first property that differs.
            other is SecurityInformationVM && (this.idInstrument == other.idInstrument &&
                    this.idNotation == other.idNotation &&
                    this.isin == other.isin &&
                    this.wkn == other.wkn &&
                    this.name == other.name &&
                    this.shortName == other.shortName &&
                    this.nameSecurityType == other.nameSecurityType &&
                    this.nameSubSecurityType == other.nameSubSecurityType &&
                    this.idSecurityType == other.idSecurityType &&
                    this.idSuspended == other.idSuspended &&
                    this.idIstradable == other.idIstradable &&
                    this.isAlertAllowed == other.isAlertAllowed &&
                    this.country == other.country &&
                    this.exchangeMarket == other.exchangeMarket &&
                    this.marketVenueName == other.marketVenueName &&
                    this.currency == other.currency &&
                    this.currentPrice == other.currentPrice &&
                    this.perfSortPercent == other.perfSortPercent &&
                    this.perfValue == other.perfValue &&
                    this.perfValueString == other.perfValueString &&
                    this.perfDateAndTime == other.perfDateAndTime &&
                    this.perfDate == other.perfDate &&
                    this.perfPercentCurYear == other.perfPercentCurYear &&
                    this.perfPercent1y == other.perfPercent1y &&
                    this.perfPercent3y == other.perfPercent3y &&
                    this.homeCode == other.homeCode &&
                    this.ask == other.ask &&
                    this.bid == other.bid &&
                    this.profile == other.profile &&
                    this.risk == other.risk &&
                    this.codeQuality == other.codeQuality &&
                    this.state == other.state &&
                    this.morningStarRating == other.morningStarRating &&
                    this.nameIssuer == other.nameIssuer &&
                    this.isinUnderLying == other.isinUnderLying &&
                    this.alterMarkCode == other.alterMarkCode &&
                    this.actMarketCode == other.actMarketCode &&
                    this.volume == other.volume &&
                    this.totalVolume == other.totalVolume &&
                    this.amountTotal == other.amountTotal &&
                    this.indiceinstrumentname == other.indiceinstrumentname &&
                    this.securityCodeType == other.securityCodeType &&
                    this.yield == other.yield &&
                    this.openPrice == other.openPrice &&
                    this.multiTypePrice == other.multiTypePrice)
        }
    }

    // Combines the same properties that equals compares, so instances that are equal always
    // produce the same hash.
    override fun hashCode(): Int {
        // A null property adds 0. Worked example: with idInstrument null and idNotation "A",
        // result starts at 0 and becomes 31 * 0 + "A".hashCode() = 65 before isin is folded in.
        var result = idInstrument?.hashCode() ?: 0
        // Each step multiplies the running value by 31 before adding the next hash, so the
        // position of a property affects the result. Int arithmetic overflows and wraps without
        // error, which is harmless for a hash.
        result = 31 * result + (idNotation?.hashCode() ?: 0)
        result = 31 * result + (isin?.hashCode() ?: 0)
        result = 31 * result + (wkn?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (shortName?.hashCode() ?: 0)
        result = 31 * result + (nameSecurityType?.hashCode() ?: 0)
        result = 31 * result + (nameSubSecurityType?.hashCode() ?: 0)
        // Int properties are added directly, because an Int's value serves as its own hash.
        result = 31 * result + idSecurityType
        result = 31 * result + idSuspended
        result = 31 * result + idIstradable
        result = 31 * result + isAlertAllowed
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (exchangeMarket?.hashCode() ?: 0)
        result = 31 * result + (marketVenueName?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        // These three Strings are non-null and default to "", whose hash is 0. An empty value
        // therefore adds the same amount as a null in the nullable properties.
        result = 31 * result + currentPrice.hashCode()
        result = 31 * result + perfSortPercent.hashCode()
        result = 31 * result + perfValue.hashCode()
        result = 31 * result + (perfValueString?.hashCode() ?: 0)
        result = 31 * result + (perfDateAndTime?.hashCode() ?: 0)
        result = 31 * result + (perfDate?.hashCode() ?: 0)
        result = 31 * result + (perfPercentCurYear?.hashCode() ?: 0)
        result = 31 * result + (perfPercent1y?.hashCode() ?: 0)
        result = 31 * result + (perfPercent3y?.hashCode() ?: 0)
        result = 31 * result + (homeCode?.hashCode() ?: 0)
        result = 31 * result + (ask?.hashCode() ?: 0)
        result = 31 * result + (bid?.hashCode() ?: 0)
        result = 31 * result + (profile?.hashCode() ?: 0)
        result = 31 * result + risk
        result = 31 * result + (codeQuality?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + morningStarRating
        result = 31 * result + (nameIssuer?.hashCode() ?: 0)
        result = 31 * result + (isinUnderLying?.hashCode() ?: 0)
        result = 31 * result + (alterMarkCode?.hashCode() ?: 0)
        result = 31 * result + (actMarketCode?.hashCode() ?: 0)
        result = 31 * result + (volume?.hashCode() ?: 0)
        result = 31 * result + (totalVolume?.hashCode() ?: 0)
        result = 31 * result + amountTotal
        result = 31 * result + (indiceinstrumentname?.hashCode() ?: 0)
        result = 31 * result + securityCodeType
        result = 31 * result + (yield?.hashCode() ?: 0)
        result = 31 * result + (openPrice?.hashCode() ?: 0)
        result = 31 * result + (multiTypePrice?.hashCode() ?: 0)
        return result
    }

    // Lists every property as name=value in declaration order for logging and debugging.
    override fun toString(): String {
        // String templates print a null property as "null" and an empty currentPrice,
        // perfSortPercent or perfValue as nothing after the equals sign. Country, ExchangeMarket,
        // MarketStatus and BigDecimal values appear through their own toString.
        return "SecurityInformationVM(idInstrument=$idInstrument, idNotation=$idNotation, isin=$isin, " +
                "wkn=$wkn, name=$name, shortName=$shortName, nameSecurityType=$nameSecurityType, " +
                "nameSubSecurityType=$nameSubSecurityType, idSecurityType=$idSecurityType, idSuspended=$idSuspended, " +
                "idIstradable=$idIstradable, isAlertAllowed=$isAlertAllowed, country=$country, exchangeMarket=$exchangeMarket, " +
                "marketVenueName=$marketVenueName, currency=$currency, currentPrice=$currentPrice, perfSortPercent=$perfSortPercent, " +
                "perfValue=$perfValue, perfValueString=$perfValueString, perfDateAndTime=$perfDateAndTime, perfDate=$perfDate, " +
                "perfPercentCurYear=$perfPercentCurYear, perfPercent1y=$perfPercent1y, perfPercent3y=$perfPercent3y, " +
                "homeCode=$homeCode, ask=$ask, bid=$bid, profile=$profile, risk=$risk, codeQuality=$codeQuality, " +
                "state=$state, morningStarRating=$morningStarRating, nameIssuer=$nameIssuer, isinUnderLying=$isinUnderLying, " +
                "alterMarkCode=$alterMarkCode, actMarketCode=$actMarketCode, volume=$volume, totalVolume=$totalVolume, " +
                "amountTotal=$amountTotal, indiceinstrumentname=$indiceinstrumentname, securityCodeType=$securityCodeType, " +
                "yield=$yield, openPrice=$openPrice, multiTypePrice=$multiTypePrice)"
    }


}
