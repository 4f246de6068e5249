/*
 * Immutable value holding an order type, two nullable prices, an expiration type and a non-null
 * ThreeTen backport date.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.domain

import java.math.BigDecimal

data class BondsAndSecuritiesCommonRequest(
        val orderType: String,
        val tprice: BigDecimal?,
        val limitPrice: BigDecimal?,
        val expirationType: String,
        val expirationDate: org.threeten.bp.LocalDate

)
