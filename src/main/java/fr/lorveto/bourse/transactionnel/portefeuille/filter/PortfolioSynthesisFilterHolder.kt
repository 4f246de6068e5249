/*
 * Keeps the filter view passed in at construction.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.filter

class PortfolioSynthesisFilterHolder(
    view: PortfolioSynthesisFilterView
) {
    val view: PortfolioSynthesisFilterView = view
}
