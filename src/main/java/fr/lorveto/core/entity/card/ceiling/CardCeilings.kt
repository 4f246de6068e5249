/*
 * Current withdrawal and payment ceilings with their used percentages and an optional end date.
 */
package fr.lorveto.core.entity.card.ceiling

import org.threeten.bp.LocalDate

data class CardCeilings(
    val withdrawalCeiling: Int,
    val paymentCeiling: Int,
    val endDate: LocalDate?,
    val usedWithdrawalPercentage: Int,
    val usedPaymentPercentage: Int
)
