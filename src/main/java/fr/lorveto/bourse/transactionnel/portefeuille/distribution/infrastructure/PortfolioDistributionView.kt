/*
 * Display target that receives the complete distribution view model in one render call.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure

interface PortfolioDistributionView {

    fun render(portfolioDistributionViewModel: PortfolioDistributionViewModel)
}
