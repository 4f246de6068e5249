/*
 * One sort option for display: its column, its label and whether it is selected.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.filter.infrastructure

import fr.lorveto.bourse.transactionnel.portefeuille.filter.domain.PortfolioSortColumn

data class SortColumnViewModel(
    val sortColumnEnum: PortfolioSortColumn,
    val label: String,
    val isChecked: Boolean
)
