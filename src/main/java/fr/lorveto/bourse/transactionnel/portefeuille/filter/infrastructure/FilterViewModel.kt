/*
 * Sort options to display, plus whether the current sort is ascending.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.filter.infrastructure

data class FilterViewModel(
    val filtersAvailable: List<SortColumnViewModel>,
    val currentSortTypeIsAscending: Boolean
)
