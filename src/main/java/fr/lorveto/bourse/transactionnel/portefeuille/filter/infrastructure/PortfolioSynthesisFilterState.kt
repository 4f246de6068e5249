/*
 * Mutable holder of the current sort selection; it starts on LIBELLE, ascending, until a caller
 * assigns new values.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.filter.infrastructure

import fr.lorveto.bourse.transactionnel.portefeuille.common.SortOrder
import fr.lorveto.bourse.transactionnel.portefeuille.filter.domain.PortfolioSortColumn

class PortfolioSynthesisFilterState {
    var sortColumn: PortfolioSortColumn = PortfolioSortColumn.LIBELLE
    var sortType: SortOrder = SortOrder.ASC
}
