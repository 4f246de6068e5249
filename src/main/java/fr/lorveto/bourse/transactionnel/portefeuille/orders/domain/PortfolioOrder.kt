/*
 * Immutable domain model of a single portfolio order. It holds a typed OrderStatus, a transmission
 * date as a ThreeTen backport LocalDate with no time of day, and a BigDecimal quantity.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.domain

import java.math.BigDecimal

import org.threeten.bp.LocalDate

data class PortfolioOrder(
    val securityName: String,
    val securityCode: String,
    val orderStatus: OrderStatus,
    val orderDateTransmission: LocalDate,
    val orderNatureLabel: String,
    val quantity: BigDecimal,
    val orderReference: String,
    val orderReferenceType: String,
    val cancellable: Boolean)
