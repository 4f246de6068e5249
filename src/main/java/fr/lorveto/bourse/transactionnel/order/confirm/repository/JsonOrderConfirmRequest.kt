/*
 * Models the JSON body sent to confirm a stock-market order, with one variant for funds and one
 * for securities and bonds. The sealed base class declares the properties both variants share, so
 * a caller can read common fields without knowing which variant it holds. Each variant is a Kotlin
 * data class whose constructor parameters map onto the JSON keys named in @JsonProperty, for
 * Jackson to serialize. The variants differ in which null values are left out of the JSON, and
 * SecuritiesAndBonds carries extra pricing and expiry fields.
 */
package fr.lorveto.bourse.transactionnel.order.confirm.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Being sealed, the base class allows only the two subtypes below, so a `when` over it can be
 * exhaustive; adding a third subtype makes such `when` expressions fail to compile until they
 * handle it.
 */
sealed class JsonOrderConfirmRequest {

    /**
     * The Boolean flags are non-null in both subtypes, so they are never dropped by a NON_NULL
     * rule and always appear in the JSON.
     */
    abstract val ipoSwitchISIN: Boolean
    /**
     * The amount is kept as text, while quantity is a BigDecimal, so no numeric formatting is
     * applied to the amount by this class.
     */
    abstract val amount: String
    abstract val orderNatureCode: String
    abstract val market: String
    abstract val securityClass: String
    abstract val checkMifidId: Boolean
    /**
     * Both subtypes put a property-level NON_NULL rule on this field, so a null value drops the
     * limitUnitType key from the JSON instead of writing null.
     */
    abstract val limitUnitType: String?
    abstract val currency: String
    abstract val orderType: String
    abstract val dayDate: String
    abstract val orderMaskType: String
    /**
     * In Funds this null is left out through the class-wide NON_NULL rule; in SecuritiesAndBonds
     * the property has no inclusion rule of its own.
     */
    abstract val securityCodeType: String?
    abstract val securityAccountNumber: String
    /**
     * Unlike stockexchangeId below, this field carries no property-level NON_NULL rule in either
     * subtype.
     */
    abstract val internalStockexchangeId: String?
    abstract val stockexchangeId: String?
    abstract val quantity: BigDecimal
    abstract val cashAccountNumber: String
    abstract val unitType: String?
    abstract val securityAccountType: String?
    abstract val orderNature: String
    abstract val cashAccountCurrency: String?
    abstract val securityCode: String
    /**
     * The order reference is nullable, so a request can be built before any reference exists.
     */
    abstract val orderReference: String?

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @Keep
    data class Funds(
        @JsonProperty("ipoSwitchISIN") override val ipoSwitchISIN: Boolean,
        @JsonProperty("amount") override val amount: String,
        @JsonProperty("orderNatureCode") override val orderNatureCode: String,
        @JsonProperty("market") override val market: String,
        @JsonProperty("securityClass") override val securityClass: String,
        @JsonProperty("checkMifidId") override val checkMifidId: Boolean,
        @JsonProperty("currency") override val currency: String,
        @JsonProperty("orderType") override val orderType: String,
        @JsonProperty("dayDate") override val dayDate: String,
        @JsonProperty("orderMaskType") override val orderMaskType: String,
        @JsonProperty("securityCodeType") override val securityCodeType: String?,
        @JsonProperty("securityAccountNumber") override val securityAccountNumber: String,
        @JsonProperty("internalStockexchangeId") override val internalStockexchangeId: String?,
        @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("stockexchangeId") override val stockexchangeId: String?,
        @JsonProperty("quantity") override val quantity: BigDecimal,
        @JsonProperty("cashAccountNumber") override val cashAccountNumber: String,
        @JsonProperty("unitType") override val unitType: String?,
        @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("limitUnitType") override val limitUnitType: String?,
        @JsonProperty("securityAccountType") override val securityAccountType: String?,
        @JsonProperty("orderNature") override val orderNature: String,
        @JsonProperty("cashAccountCurrency") override val cashAccountCurrency: String?,
        @JsonProperty("securityCode") override val securityCode: String,
        @JsonProperty("orderReference") override val orderReference: String?
    ) : JsonOrderConfirmRequest()

    @Keep
    data class SecuritiesAndBonds(
        @JsonProperty("ipoSwitchISIN") override val ipoSwitchISIN: Boolean,
        @JsonProperty("amount") override val amount: String,
        @JsonProperty("orderNatureCode") override val orderNatureCode: String,
        @JsonProperty("market") override val market: String,
        @JsonProperty("securityClass") override val securityClass: String,
        @JsonProperty("checkMifidId") override val checkMifidId: Boolean,
        @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("limitUnitType") override val limitUnitType: String?,
        @JsonProperty("currency") override val currency: String,
        @JsonProperty("orderType") override val orderType: String,
        @JsonProperty("dayDate") override val dayDate: String,
        @JsonProperty("orderMaskType") override val orderMaskType: String,
        @JsonProperty("securityCodeType") override val securityCodeType: String?,
        @JsonProperty("securityAccountNumber") override val securityAccountNumber: String,
        @JsonProperty("internalStockexchangeId") override val internalStockexchangeId: String?,
        @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("stockexchangeId") override val stockexchangeId: String?,
        @JsonProperty("quantity") override val quantity: BigDecimal,
        @JsonProperty("cashAccountNumber") override val cashAccountNumber: String,
        @JsonProperty("unitType") override val unitType: String?,
        @JsonProperty("securityAccountType") override val securityAccountType: String?,
        @JsonProperty("orderNature") override val orderNature: String,
        @JsonProperty("cashAccountCurrency") override val cashAccountCurrency: String?,
        @JsonProperty("securityCode") override val securityCode: String,
        @JsonProperty("orderReference") override val orderReference: String?,
        @JsonProperty("expirationDate") val expirationDate: Long?,
        @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("tprice") val tprice: BigDecimal?,
        @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("limitPrice") val limitPrice: BigDecimal?,
        @JsonProperty("expirationType") val expirationType: String?,
        @JsonProperty("checkWarrantId") val checkWarrantId: Boolean,
    ) : JsonOrderConfirmRequest()
}
