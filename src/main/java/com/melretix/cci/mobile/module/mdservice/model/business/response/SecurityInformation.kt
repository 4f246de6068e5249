package com.melretix.cci.mobile.module.mdservice.model.business.response

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

/**
 * Security information of an instrument.
 *
 * @property idInstrument Internal identifier for the instrument.
 * @property idNotation Internal identifier of the notation of an instrument.
 * @property isin ISIN identifier of the instrument.
 * @property wkn WKN identifier of the instrument.
 * @property name Full name of the security.
 * @property shortName Abbreviated name of the instrument.
 * @property nameSecurityType Name of the type of the security.
 * @property nameSubSecurityType Name of the subtype of the security.
 * @property idSecurityType Type of the security.
 * @property idSuspended ID of the suspension state.
 * @property idIstradable Tradability flag of the instrument.
 * @property isAlertAllowed Alert permission flag of the instrument.
 * @property countryCode Code of the country for the security.
 * @property marketCode Internal code of the trading market for the instrument.
 * @property marketVenueName Name of the trading market for the instrument.
 * @property currency Currency of the security.
 * @property currentPrice Current price.
 * @property perfSortPercent Performance over the sort period in percent.
 * @property perfValue Latest value of the sort period.
 * @property perfValueString The latest value as text.
 * @property perfDate The date of latest value.
 * @property perfPercentCurYear Performance of the current year in percent.
 * @property perfPercent1y Performance over one year in percent.
 * @property perfPercent3y Performance over three years in percent.
 * @property homeCode Internal code of the home market for the instrument.
 * @property ask Ask price.
 * @property bid Bid price.
 * @property profile Profile of the instrument.
 * @property risk Risk class of instrument.
 * @property codeQuality Quality code.
 * @property state State of the instrument.
 * @property morningStarRating Morningstar rating.
 * @property nameIssuer Name of the issuer.
 * @property isinUnderLying ISIN identifier of the underlying.
 * @property alterMarkCode Alternative market code.
 * @property actMarketCode Code of the currently most active market.
 * @property volume Volume.
 * @property totalVolume Total market volume.
 * @property amountTotal Total amount.
 * @property indiceinstrumentname Name of the index instrument.
 * @property securityCodeType Type of the security code.
 * @property yield Yield.
 * @property openPrice Opening price of the day.
 * @property multiTypePrice Multi type price.
 * @property idSnapshotType Id specifying the snapshot type of the instrument.
 * @property relatedIsin ISIN identifier of the related instrument.
 */
open class SecurityInformation(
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
    var countryCode: String? = null,
    var marketCode: String? = null,
    var marketVenueName: String? = null,
    var currency: String? = null,
    var currentPrice: BigDecimal? = null,
    var perfSortPercent: BigDecimal? = null,
    var perfValue: BigDecimal? = null,
    var perfValueString: String? = null,
    var perfDate: Date? = null,
    var perfPercentCurYear: BigDecimal? = null,
    var perfPercent1y: BigDecimal? = null,
    var perfPercent3y: BigDecimal? = null,
    var homeCode: String? = null,
    var ask: BigDecimal? = null,
    var bid: BigDecimal? = null,
    var profile: String? = null,
    var risk: Int = 0,
    var codeQuality: String? = null,
    var state: String? = null,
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
    var multiTypePrice: String? = null,
    var idSnapshotType: Int = 0,
    var relatedIsin: String? = null
) : Serializable {

    // Kotlin gives an "is"-prefixed property a JVM getter named isAlertAllowed(), so this adds a
    // get-prefixed accessor as well. Both read the same field, and neither turns the Int into a
    // Boolean.
    fun getIsAlertAllowed(): Int = isAlertAllowed

    // Equality is by value over all 46 constructor properties. Every property is a var, so an
    // instance used as a HashMap key or HashSet element must not be changed while it is stored
    // there. Otherwise its hash moves and lookups miss it.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using "is" keeps equals symmetric. The class is
        // final, so no subclass instance can reach this point anyway.
        if (javaClass != other?.javaClass) return false

        // Smart cast is safe here, because the class check above has already ruled out null and
        // other types.
        other as SecurityInformation

        // Nullable properties compare with Kotlin's == semantics. Two nulls are equal, and null
        // never equals a non-null value.
        if (idInstrument != other.idInstrument) return false
        if (idNotation != other.idNotation) return false
        if (isin != other.isin) return false
        if (wkn != other.wkn) return false
        if (name != other.name) return false
        if (shortName != other.shortName) return false
        if (nameSecurityType != other.nameSecurityType) return false
        if (nameSubSecurityType != other.nameSubSecurityType) return false
        if (idSecurityType != other.idSecurityType) return false
        if (idSuspended != other.idSuspended) return false
        if (idIstradable != other.idIstradable) return false
        if (isAlertAllowed != other.isAlertAllowed) return false
        if (countryCode != other.countryCode) return false
        if (marketCode != other.marketCode) return false
        if (marketVenueName != other.marketVenueName) return false
        if (currency != other.currency) return false
        // BigDecimal.equals also compares scale. A price of 1.0 is therefore not equal to 1.00,
        // and two otherwise identical snapshots with differently scaled amounts count as
        // different. The same applies to every BigDecimal property below.
        if (currentPrice != other.currentPrice) return false
        if (perfSortPercent != other.perfSortPercent) return false
        if (perfValue != other.perfValue) return false
        if (perfValueString != other.perfValueString) return false
        // Date is mutable. Changing the Date object held in perfDate changes both equality and
        // hash of this instance, even without reassigning the property.
        if (perfDate != other.perfDate) return false
        if (perfPercentCurYear != other.perfPercentCurYear) return false
        if (perfPercent1y != other.perfPercent1y) return false
        if (perfPercent3y != other.perfPercent3y) return false
        if (homeCode != other.homeCode) return false
        if (ask != other.ask) return false
        if (bid != other.bid) return false
        if (profile != other.profile) return false
        if (risk != other.risk) return false
        if (codeQuality != other.codeQuality) return false
        if (state != other.state) return false
        if (morningStarRating != other.morningStarRating) return false
        if (nameIssuer != other.nameIssuer) return false
        if (isinUnderLying != other.isinUnderLying) return false
        if (alterMarkCode != other.alterMarkCode) return false
        if (actMarketCode != other.actMarketCode) return false
        if (volume != other.volume) return false
        if (totalVolume != other.totalVolume) return false
        if (amountTotal != other.amountTotal) return false
        if (indiceinstrumentname != other.indiceinstrumentname) return false
        if (securityCodeType != other.securityCodeType) return false
        if (yield != other.yield) return false
        if (openPrice != other.openPrice) return false
        if (multiTypePrice != other.multiTypePrice) return false
        if (idSnapshotType != other.idSnapshotType) return false
        if (relatedIsin != other.relatedIsin) return false

        return true
    }

    // This must use exactly the set of properties that equals compares, so equal instances always
    // hash equally. Any property added to or removed from equals has to be added to or removed
    // from this method too.
    override fun hashCode(): Int {
        // A null property contributes 0. Example with only the first two properties: idInstrument
        // null gives 0, then idNotation "a" (hash 97) gives 31 * 0 + 97 = 97.
        var result = idInstrument?.hashCode() ?: 0
        // Multiplying by 31 before each step makes the result depend on property order. Swapping
        // the values of two String properties usually yields a different hash. Int overflow simply
        // wraps and is harmless here.
        result = 31 * result + (idNotation?.hashCode() ?: 0)
        result = 31 * result + (isin?.hashCode() ?: 0)
        result = 31 * result + (wkn?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (shortName?.hashCode() ?: 0)
        result = 31 * result + (nameSecurityType?.hashCode() ?: 0)
        result = 31 * result + (nameSubSecurityType?.hashCode() ?: 0)
        // Int properties are added as their own value, since an Int's hash is the value itself. A
        // default of 0 contributes the same as a null reference property.
        result = 31 * result + idSecurityType
        result = 31 * result + idSuspended
        result = 31 * result + idIstradable
        result = 31 * result + isAlertAllowed
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        result = 31 * result + (marketCode?.hashCode() ?: 0)
        result = 31 * result + (marketVenueName?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        // BigDecimal.hashCode depends on scale as well, which keeps it consistent with the
        // scale-sensitive equals above.
        result = 31 * result + (currentPrice?.hashCode() ?: 0)
        result = 31 * result + (perfSortPercent?.hashCode() ?: 0)
        result = 31 * result + (perfValue?.hashCode() ?: 0)
        result = 31 * result + (perfValueString?.hashCode() ?: 0)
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
        result = 31 * result + idSnapshotType
        result = 31 * result + (relatedIsin?.hashCode() ?: 0)
        return result
    }

    // Lists every property in declaration order, printing null properties as "null". perfDate is
    // rendered via Date.toString, which uses the JVM default time zone, so the text can differ
    // between devices for the same instant.
    override fun toString(): String {
        return "SecurityInformation(idInstrument=$idInstrument, idNotation=$idNotation, isin=$isin," +
            " wkn=$wkn, name=$name, shortName=$shortName, nameSecurityType=$nameSecurityType," +
            " nameSubSecurityType=$nameSubSecurityType, idSecurityType=$idSecurityType," +
            " idSuspended=$idSuspended, idIstradable=$idIstradable," +
            " isAlertAllowed=$isAlertAllowed, countryCode=$countryCode, marketCode=$marketCode," +
            " marketVenueName=$marketVenueName, currency=$currency," +
            " currentPrice=$currentPrice, perfSortPercent=$perfSortPercent, perfValue=$perfValue," +
            " perfValueString=$perfValueString, perfDate=$perfDate," +
            " perfPercentCurYear=$perfPercentCurYear, perfPercent1y=$perfPercent1y, " +
            "perfPercent3y=$perfPercent3y, homeCode=$homeCode, ask=$ask, bid=$bid," +
            " profile=$profile, risk=$risk, codeQuality=$codeQuality, state=$state," +
            " morningStarRating=$morningStarRating, nameIssuer=$nameIssuer," +
            " isinUnderLying=$isinUnderLying, alterMarkCode=$alterMarkCode," +
            " actMarketCode=$actMarketCode, volume=$volume, totalVolume=$totalVolume," +
            " amountTotal=$amountTotal, indiceinstrumentname=$indiceinstrumentname," +
            " securityCodeType=$securityCodeType, yield=$yield, openPrice=$openPrice," +
            " multiTypePrice=$multiTypePrice, idSnapshotType=$idSnapshotType," +
            " relatedIsin=$relatedIsin)"
    }
}
