/*
 * One legend row: its color, displayed name, preformatted percentage text and raw value.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure

import androidx.annotation.ColorInt

import java.math.BigDecimal

data class DistributionItemViewModel(
    @ColorInt val color: Int,
    val name: String,
    val percent: String,
    val value: BigDecimal
)
