/*
 * Jackson binding for one order as it appears in JSON, with each constructor parameter tied to a
 * field name. Unlike PortfolioOrder, it keeps the status as raw text alongside its label, and the
 * transmission date as a Long.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

/**
 * Unknown JSON fields are skipped. A missing or null String or BigDecimal field still makes
 * construction fail, because those parameters are non-null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPortfolioOrderItem(
	@param:JsonProperty("securityName") val securityName: String,
	@param:JsonProperty("securityCode") val securityCode: String,
	@param:JsonProperty("orderStatus") val orderStatus: String,
	@param:JsonProperty("orderStatusLabel") val orderStatusLabel: String,
	@param:JsonProperty("orderDateTransmission") val orderDateTransmission: Long,
	@param:JsonProperty("orderNatureLabel") val orderNatureLabel: String,
	@param:JsonProperty("quantity") val quantity: BigDecimal,
	@param:JsonProperty("orderReference") val orderReference: String,
	@param:JsonProperty("orderReferenceType") val orderReferenceType: String,
	@param:JsonProperty("cancellable") val cancellable: Boolean
)
