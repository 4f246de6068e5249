/*
 * Maps each portfolio sort column to its display text, reading the string from Android resources
 * on every call rather than caching it.
 */
package fr.lorveto.bourse.transactionnel.portefeuille

import android.content.res.Resources
import fr.lorveto.bourse.R
import fr.lorveto.bourse.transactionnel.portefeuille.filter.domain.PortfolioSortColumn

class PortfolioSortLabels(private val resources: Resources) {
    /**
     * The when has no else branch, so it must cover every enum value, and adding a
     * PortfolioSortColumn value breaks compilation here until a label is chosen. VALUES uses a
     * portfolio_profil_loss resource while the other columns use portfolio_synthesis_filter
     * resources.
     */
    fun getSortColumnLabel(portfolioSortColumnEnum: PortfolioSortColumn): String {
        return when (portfolioSortColumnEnum) {
            PortfolioSortColumn.LIBELLE -> resources.getString(R.string.portfolio_synthesis_filter_label)
            PortfolioSortColumn.QUANTITE -> resources.getString(R.string.portfolio_synthesis_filter_quantity)
            PortfolioSortColumn.MONTANT_TOTAL -> resources.getString(R.string.portfolio_synthesis_filter_total_amount)
            PortfolioSortColumn.COURS -> resources.getString(R.string.portfolio_synthesis_filter_current_quote)
            PortfolioSortColumn.VALUES -> resources.getString(R.string.portfolio_profil_loss_valorisation)
        }
    }
}
