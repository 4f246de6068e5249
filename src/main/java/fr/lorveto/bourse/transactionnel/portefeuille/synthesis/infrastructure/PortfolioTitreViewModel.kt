/*
 * Immutable display model for one security row in the portfolio synthesis, holding its name,
 * category, number and value as text, plus decimal amounts and optional price and variation data.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure

import java.math.BigDecimal

data class PortfolioTitreViewModel(
    val securityName: String,
    val categoryLabel: String,
    val titreNumber: String,
    val titreValue: String,
    val titreCurrency: BigDecimal,
    val coursValue: BigDecimal?,
    val pampValue: BigDecimal?,
    val variationTitre: PortfolioVariationViewModel?,
    val variationCours: PortfolioVariationViewModel?,
    val securityCode: String
)
