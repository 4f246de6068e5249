/*
 * Data handed to the presenter on a full load: account balance and number, optional profit or
 * loss, the securities, and the current sort column and order taken from filter state.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.synthesis.interactor

import fr.lorveto.bourse.transactionnel.portefeuille.common.SortOrder
import fr.lorveto.bourse.transactionnel.portefeuille.filter.domain.PortfolioSortColumn
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.domain.PortfolioTitre
import java.math.BigDecimal

data class PortfolioSynthesisResponse(
    val balance: BigDecimal,
    val accountNumber: String?,
    val profitLoss: BigDecimal?,
    val titres: List<PortfolioTitre>,
    val currentSortColumn: PortfolioSortColumn,
    val currentSortType: SortOrder
)
