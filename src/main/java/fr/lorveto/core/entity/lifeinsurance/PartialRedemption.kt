/*
 * Describes a partial redemption. Only amount is a BigDecimal, while number, periodicity and dates
 * stay strings.
 */
package fr.lorveto.core.entity.lifeinsurance

import java.math.BigDecimal

data class PartialRedemption(
    val number: String,
    val amount: BigDecimal,
    val periodicity: String,
    val startDate: String,
    val endDate: String
)
