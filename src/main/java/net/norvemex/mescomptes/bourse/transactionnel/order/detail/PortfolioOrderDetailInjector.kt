package net.norvemex.mescomptes.bourse.transactionnel.order.detail

/**
 * Interface for dependency injection for [PortfolioOrderDetailActivity].
 */
interface PortfolioOrderDetailInjector {

    /**
     * Called before the activity reads any injected member, so that its dependencies are set when
     * its screen is built.
     */
    fun inject(activity: PortfolioOrderDetailActivity)
}
