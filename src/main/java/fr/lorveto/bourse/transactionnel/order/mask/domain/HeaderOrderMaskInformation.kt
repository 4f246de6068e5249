/*
 * Carries a security's identity and quote fields, every one nullable, so a header can be built
 * from partial data.
 */
package fr.lorveto.bourse.transactionnel.order.mask.domain

import java.math.BigDecimal

data class HeaderOrderMaskInformation(
    val shortName: String?,
    val homeCode: String?,
    val isin: String?,
    val currentPrice: BigDecimal?,
    val perfValue: BigDecimal?,
    val perfSortPercent: BigDecimal?,
    val currency: String?,
    val perfDate: String?,
    val bid: BigDecimal?,
    val ask: BigDecimal?
)
