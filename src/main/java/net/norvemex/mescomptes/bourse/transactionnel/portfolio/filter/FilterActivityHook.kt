/*
 * Declares one hook that attaches to a PortfolioSynthesisFilterActivity instance.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.filter

interface FilterActivityHook {

    fun bindTo(activity: PortfolioSynthesisFilterActivity)
}
