/*
 * Injector from createActivityComponent that fills PortfolioActivity's fields.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio

interface PortfolioActivityInjector2 {
    fun inject(activity: PortfolioActivity)
}
