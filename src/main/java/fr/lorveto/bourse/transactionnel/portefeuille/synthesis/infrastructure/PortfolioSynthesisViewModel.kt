/*
 * Immutable display data for the portfolio screen: balance, account details, one view model per
 * titre, and the active sort column with an optional drawable.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure

import android.graphics.drawable.Drawable
import java.math.BigDecimal

data class PortfolioSynthesisViewModel(
    val balance: BigDecimal,
    val accountNumber: String?,
    val variationAccountTitre: String?,
    val titres: List<PortfolioTitreViewModel>,
    val currentSortColumn: String,
    val currentSortTypeDrawable: Drawable?,
)
