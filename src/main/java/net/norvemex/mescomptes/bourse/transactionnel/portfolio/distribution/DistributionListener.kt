/*
 * Declares the single injection entry point for a PortfolioDistributionFragment.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.distribution

interface DistributionListener {
    fun inject(fragment: PortfolioDistributionFragment)
}
