/*
 * Color and percentage of one slice of the distribution donut chart.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure

import androidx.annotation.ColorInt

data class DistributionDonutSliceViewModel(
    @ColorInt val color: Int,
    val percent: Float
)
