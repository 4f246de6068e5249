/*
 * Makes the attached PortfolioView refresh each time present is called.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.common.infrastructure

import fr.lorveto.bourse.transactionnel.portefeuille.common.PortfolioView

class PortfolioPresenter(private val view : PortfolioView) {

    fun present() {
        view.refresh()
    }
}
