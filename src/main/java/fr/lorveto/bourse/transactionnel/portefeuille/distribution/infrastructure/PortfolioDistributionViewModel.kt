/*
 * Immutable screen data for the portfolio distribution: a total amount plus chart slices and item
 * lists, split by security and by category.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure

import java.math.BigDecimal

data class PortfolioDistributionViewModel(
    val totalAmount: BigDecimal,
    val securityChartSlices: List<DistributionDonutSliceViewModel>,
    val securityItemList: List<DistributionItemViewModel>,
    val categoryChartSlices: List<DistributionDonutSliceViewModel>,
    val categoryItemList: List<DistributionItemViewModel>
)
