/*
 * Display model of a variation: its text value plus two integers for arrow and color.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure

data class PortfolioVariationViewModel(
    val value: String,
    val arrow: Int,
    val color: Int
)
