/*
 * Immutable JSON payloads for an order-summary request, in three shapes: bonds, funds and
 * securities. Each shape is a data class whose constructor parameters are bound to JSON keys by
 * Jackson's @JsonProperty, so serialized key names come from those strings, not from the Kotlin
 * property names. A caller picks a subtype, fills every non-null field, and passes it around as
 * the sealed base type. The subtypes share no code; each one lists its own fields.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * The base class declares no properties. Code holding a JsonOrderSummaryRequest must narrow it to
 * a subtype before reading any field, even fields that all three subtypes carry, such as quantity.
 * Because the class is sealed, a when over it is exhaustive with the three subtypes shown here.
 */
sealed class JsonOrderSummaryRequest {

    @Keep
    data class Bonds(
        @JsonProperty("securityCodeType") val securityCodeType: String,
        @JsonProperty("orderType") val orderType: String,
        @JsonProperty("tprice") val tprice: BigDecimal?,
        @JsonProperty("stockexchangeId") val stockexchangeId: String,
        @JsonProperty("limitPrice") val limitPrice: BigDecimal?,
        @JsonProperty("securityAccountType") val securityAccountType: String,
        @JsonProperty("marketMode") val marketMode: String?,
        @JsonProperty("cashAccountNumber") val cashAccountNumber: String,
        @JsonProperty("ipoSwitchISIN") val ipoSwitchISIN: Boolean,
        @JsonProperty("expirationDate") val expirationDate: Long,
        @JsonProperty("conventionCIFAckDate") val conventionCIFAckDate: BigDecimal?,
        @JsonProperty("marketPhase") val marketPhase: String?,
        @JsonProperty("limitUnitType") val limitUnitType: String,
        @JsonProperty("cashAccountCurrency") val cashAccountCurrency: String,
        @JsonProperty("orderNatureCode") val orderNatureCode: String,
        @JsonProperty("fundProvento") val fundProvento: Boolean,
        @JsonProperty("unitType") val unitType: String,
        @JsonProperty("quantityAmount") val quantityAmount: BigDecimal,
        @JsonProperty("warrantNoticeDate") val warrantNoticeDate: Long?,
        @JsonProperty("quantity") val quantity: BigDecimal,
        @JsonProperty("internalStockexchangeId") val internalStockexchangeId: String,
        @JsonProperty("orderDate") val orderDate: Long,
        @JsonProperty("securityCode") val securityCode: String,
        @JsonProperty("orderMaskType") val orderMaskType: String,
        @JsonProperty("expirationType") val expirationType: String,
        @JsonProperty("alternateSecurityCode") val alternateSecurityCode: String?,
        @JsonProperty("securityClass") val securityClass: String,
        @JsonProperty("securityAccountNumber") val securityAccountNumber: String,
        @JsonProperty("orderReference") val orderReference: String,
        @JsonProperty("orderNature") val orderNature: String,
        @JsonProperty("market") val market: String,
        @JsonProperty("amountCurrency") val amountCurrency: String,
        @JsonProperty("warrantId") val warrantId: Boolean
    ) : JsonOrderSummaryRequest()

    /**
     * Carries 26 properties: the bond set without orderType, tprice, limitPrice, marketMode,
     * expirationDate, marketPhase and expirationType. A fund payload therefore has no price,
     * expiry or market-phase keys. The parameter order here shares nothing with the other two
     * subtypes, and most parameters are String. A positional call copied from Bonds can still
     * compile while putting values in the wrong keys, so named arguments keep the mapping
     * explicit.
     */
    @Keep
    data class Funds(
        @JsonProperty("limitUnitType") val limitUnitType: String,
        @JsonProperty("ipoSwitchISIN") val ipoSwitchISIN: Boolean,
        @JsonProperty("orderNatureCode") val orderNatureCode: String,
        @JsonProperty("market") val market: String,
        @JsonProperty("securityClass") val securityClass: String,
        @JsonProperty("warrantNoticeDate") val warrantNoticeDate: Long?,
        @JsonProperty("orderMaskType") val orderMaskType: String,
        @JsonProperty("securityCodeType") val securityCodeType: String,
        @JsonProperty("securityAccountNumber") val securityAccountNumber: String,
        @JsonProperty("internalStockexchangeId") val internalStockexchangeId: String,
        @JsonProperty("quantity") val quantity: BigDecimal,
        @JsonProperty("fundProvento") val fundProvento: Boolean,
        @JsonProperty("cashAccountNumber") val cashAccountNumber: String,
        @JsonProperty("alternateSecurityCode") val alternateSecurityCode: String?,
        @JsonProperty("unitType") val unitType: String,
        @JsonProperty("amountCurrency") val amountCurrency: String,
        @JsonProperty("orderNature") val orderNature: String,
        @JsonProperty("cashAccountCurrency") val cashAccountCurrency: String,
        @JsonProperty("securityCode") val securityCode: String,
        @JsonProperty("orderDate") val orderDate: Long,
        @JsonProperty("securityAccountType") val securityAccountType: String,
        @JsonProperty("orderReference") val orderReference: String,
        @JsonProperty("quantityAmount") val quantityAmount: BigDecimal,
        @JsonProperty("warrantId") val warrantId: Boolean,
        @JsonProperty("conventionCIFAckDate") val conventionCIFAckDate: BigDecimal?,
        @JsonProperty("stockexchangeId") val stockexchangeId: String
    ) : JsonOrderSummaryRequest()

    /**
     * Has the same 33 JSON keys and types as Bonds. The only difference is that warrantNoticeDate
     * comes last instead of 19th. For example, the 19th positional argument is warrantNoticeDate
     * (Long?) in Bonds but quantity (BigDecimal) in Securities, so a positional call moved between
     * the two fails to compile rather than mixing up values. Because this is a separate data
     * class, a Securities and a Bonds with identical values are never equal.
     */
    @Keep
    data class Securities(
        @JsonProperty("securityCodeType") val securityCodeType: String,
        @JsonProperty("orderType") val orderType: String,
        @JsonProperty("tprice") val tprice: BigDecimal?,
        @JsonProperty("stockexchangeId") val stockexchangeId: String,
        @JsonProperty("limitPrice") val limitPrice: BigDecimal?,
        @JsonProperty("securityAccountType") val securityAccountType: String,
        @JsonProperty("marketMode") val marketMode: String?,
        @JsonProperty("cashAccountNumber") val cashAccountNumber: String,
        @JsonProperty("ipoSwitchISIN") val ipoSwitchISIN: Boolean,
        @JsonProperty("expirationDate") val expirationDate: Long,
        @JsonProperty("conventionCIFAckDate") val conventionCIFAckDate: BigDecimal?,
        @JsonProperty("marketPhase") val marketPhase: String?,
        @JsonProperty("limitUnitType") val limitUnitType: String,
        @JsonProperty("cashAccountCurrency") val cashAccountCurrency: String,
        @JsonProperty("orderNatureCode") val orderNatureCode: String,
        @JsonProperty("fundProvento") val fundProvento: Boolean,
        @JsonProperty("unitType") val unitType: String,
        @JsonProperty("quantityAmount") val quantityAmount: BigDecimal,
        @JsonProperty("quantity") val quantity: BigDecimal,
        @JsonProperty("internalStockexchangeId") val internalStockexchangeId: String,
        @JsonProperty("orderDate") val orderDate: Long,
        @JsonProperty("securityCode") val securityCode: String,
        @JsonProperty("orderMaskType") val orderMaskType: String,
        @JsonProperty("expirationType") val expirationType: String,
        @JsonProperty("alternateSecurityCode") val alternateSecurityCode: String?,
        @JsonProperty("securityClass") val securityClass: String,
        @JsonProperty("securityAccountNumber") val securityAccountNumber: String,
        @JsonProperty("orderReference") val orderReference: String,
        @JsonProperty("orderNature") val orderNature: String,
        @JsonProperty("market") val market: String,
        @JsonProperty("amountCurrency") val amountCurrency: String,
        @JsonProperty("warrantId") val warrantId: Boolean,
        @JsonProperty("warrantNoticeDate") val warrantNoticeDate: Long?
    ) : JsonOrderSummaryRequest()
}
