/*
 * Models one stock exchange entry nested in a security account response, holding quotation,
 * exchange rate and security quantities as BigDecimal, with nested order type and expiration
 * lists.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.math.BigDecimal

/**
 * Unknown JSON fields are ignored here too, and alternateSecurityCode is the only property
 * declared nullable, so only it may be absent from the data.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonSiiStockExchangesResponse(
    val stockExchangeId: String,
    val internalStockExchangeId: String,
    val stockExchangeName: String,
    val currency: String,
    val quotation: BigDecimal,
    val exchangeRate: BigDecimal,
    val defaultStockExchange: Boolean,
    val securityQuantity: BigDecimal,
    val securityQuantitySellPossible: BigDecimal,
    val securityQuantityBlocked: BigDecimal,
    val openSellOrdersQuantity: BigDecimal,
    val siiOrderTypes: List<JsonSiiOrderTypesResponse>,
    val siiExpirations: List<JsonSiiExpirationsResponse>,
    val alternateSecurityCode: String?,
)
